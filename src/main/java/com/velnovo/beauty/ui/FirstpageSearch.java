/*
 * Builds a search screen from a JSON array of hot search terms plus the search history stored in a
 * local database. getId and getUrl name the layout and the request address, and event takes a
 * response string, parses it into lists and posts message 0 so setupView runs through the handler.
 * setupView wires the search box and buttons. Then setHot lays out the hot terms and loads the
 * history names into list, which setStory lays out next, so setHot must run first. Both layouts
 * pack buttons into horizontal rows by a unit count, and onRestart rebuilds both.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.velnovo.beauty.adapter.ClearEditText;
import com.velnovo.beauty.biz.DBOpneHelper;
import com.velnovo.beauty.entity.SearchName;
import com.velnovo.beauty.util.GlobConsts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FirstpageSearch extends BaseActivity implements OnClickListener {

	/**
	 * Last parsed response array; each call to event replaces it.
	 */
	protected JSONArray object;
	/**
	 * Hot search terms in response order; getTags both fills and returns this field.
	 */
	private List<String> lists;
	private LinearLayout layout, layout1;
	private Button btn_clear, btn_sousuo;
	/**
	 * Buttons waiting for the row being built; each list is cleared once its row is added to the
	 * layout.
	 */
	private ArrayList<TextView> childBtns, childBtns1;
	/**
	 * Units used by the row being built: one, two or three per button, and the row is closed once
	 * the count reaches six.
	 */
	private int totoalBtns, totoalBtns1;
	private DBOpneHelper db;
	private Cursor cursor;
	/**
	 * History names read from the database in setHot, shown by setStory and deleted by the clear
	 * button.
	 */
	private ArrayList<SearchName> list;
	private LinearLayout horizLL;
	private LinearLayout ll_story;
	private ClearEditText edit_search;
	
	/**
	 * Created with the activity, so the Handler is bound to that thread's looper and setupView
	 * with all its view work runs there; what 0 is the only code handled.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 0:

				setupView();

				break;
			}
		};
	};

	@Override
	public void init() {
		// childBtns1 is kept across rebuilds, while setHot recreates childBtns, so onRestart
		// clears this list before setStory runs again.
		childBtns1 = new ArrayList<TextView>();
		layout1 = (LinearLayout) findViewById(R.id.llayout_search1);
	}

	@Override
	public void event(String jsonObject, int statusCode) {

		try {
			// A malformed response is only logged: lists stays as before and no message is posted,
			// so the views are never set up.
			object = new JSONArray(jsonObject);
			lists = getTags(object);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);

		} catch (JSONException e) {

			e.printStackTrace();
		}
		
	}

	/**
	 * Copies each array element as a string; if one element fails, the terms read so far are still
	 * returned.
	 */
	private List<String> getTags(JSONArray object2) {

		try {
			lists = new ArrayList<String>();
			for (int i = 0; i < object2.length(); i++) {
				lists.add(object2.getString(i));
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return lists;
	}

	private void setupView() {
		
		// The helper is created here, so the history reads in setHot and the deletes in onClick
		// depend on setupView having run.
		db = new DBOpneHelper(this);
		edit_search = (ClearEditText)findViewById(R.id.edit_search);
		btn_sousuo = (Button)findViewById(R.id.btn_sousuo);
		btn_sousuo.setOnClickListener(this);
		// The button's click action follows the text: every edit first sets it to close the
		// screen, then onTextChanged chooses search or cancel.
		edit_search.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // count is the number of characters just inserted, so typing shows search, while
                 // a deletion shows cancel even when some text remains.
                 if(count>0){
                	 btn_sousuo.setText("搜索");
                     btn_sousuo.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							 String params = edit_search.getText().toString();
							 db.insert(params);
							 if (params == "" | params.equals("")) {
								 Toast.makeText(getApplicationContext(),
											"输入框不能为空", Toast.LENGTH_SHORT).show();
								
						     } else {

							try {

							// The typed text goes into the URL template as is; SearchResult gets
							// that address, an empty newfind and the term as title, the same
							// extras the tag buttons send.
							String address = String.format(GlobConsts.CLASSIFY_URL1, params);

							Intent intent = new Intent(FirstpageSearch.this,SearchResult.class);// 跳转到发现搜索界面
							Bundle bundle = new Bundle();
							bundle.putString("address", address);
							bundle.putString("newfind", "");
							bundle.putString("title", params);
							intent.putExtras(bundle);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							startActivity(intent);

						} catch (Exception e) {

							e.printStackTrace();
						 }}
						}
					});
                 }else{
                	 btn_sousuo.setText("取消");
                	 btn_sousuo.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							finish();
						}
					});
                 }
            }
             
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            	btn_sousuo.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
            }
             
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
		btn_clear = (Button)findViewById(R.id.btn_clear);
		btn_clear.setOnClickListener(this);
		// Order matters: setHot fills list from the database, and setStory reads it.
		setHot();
		setStory();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// layout is first assigned in setHot, so null means setupView has not run yet and there is
		// nothing to rebuild.
		if (layout == null) {
			return;
		}
		if (childBtns1 != null && !childBtns1.isEmpty()) {
			childBtns1.clear();
		}
		totoalBtns1 = 0;
		// Old rows are removed first, otherwise tags and history would show twice; setHot also
		// reloads the history so searches made meanwhile appear.
		layout.removeAllViews();
		setHot();
		layout1.removeAllViews();
		setStory();
	}

	private void setHot() {
		layout = (LinearLayout) findViewById(R.id.llayout_search);
		
		// An empty term list leaves the hot area with no rows.
		int size = lists.size();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 5, 10, 5);
		childBtns = new ArrayList<TextView>();
		totoalBtns = 0;
		for (int k = 0; k < size; k++) {
			final String item = lists.get(k);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// 按文字长度占1到3格，满6格换一行
			int length = item.length();
			// Units only decide where rows break, since every weight is 1.0; for example "ab",
			// "abcd" and "abcdefg" add 1, 2 and 3 units, reach 6 and share one row.
			if (length < 3) {
				itemParams.weight = (float) 1.0;
				totoalBtns += 1;

			} else if (length < 6) {
				itemParams.weight = (float) 1.0;
				totoalBtns += 2;
			} else {
				itemParams.weight = (float) 1.0;
				totoalBtns += 3;
			}

			// Zero width with equal weight makes the buttons in a row split its width evenly.
			itemParams.width = 0;
			itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			itemParams.gravity = Gravity.CENTER; // 按钮居中

			itemParams.setMargins(5, 5, 5, 5);
			TextView childBtn = (TextView) LayoutInflater.from(this).inflate(
					R.layout.searcher_button, null);
			childBtn.setText(item);
			
			childBtn.setLayoutParams(itemParams);
			childBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					 // Tapping a hot term records it in the history before opening the results.
					 db.insert(item);
					Intent intent = new Intent(FirstpageSearch.this,
							SearchResult.class);// 跳转到发现搜索界面
					Bundle bundle = new Bundle();
					
					String address = String.format(GlobConsts.CLASSIFY_URL1,
							item);

					bundle.putString("address", address);
					bundle.putString("newfind", "");
					bundle.putString("title", item);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					startActivity(intent);
				}
			});

			childBtn.setTag(item);
			childBtns.add(childBtn);

			// The button that brings the count to six or more closes the row, so a row can hold up
			// to eight units, for example 2+2+1+3.
			if (totoalBtns >= 6) {
				horizLL = new LinearLayout(this);
				horizLL.setOrientation(LinearLayout.HORIZONTAL);
				
				horizLL.setLayoutParams(layoutParams);
				for (TextView addBtn : childBtns) {
					horizLL.addView(addBtn);

				}
				layout.addView(horizLL);
				childBtns.clear();
				totoalBtns = 0;
			}
		}
		// Leftover buttons with fewer than six units form a last row, which wraps its content
		// instead of filling the parent's width.
		if (!childBtns.isEmpty()) {

			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			horizLL = new LinearLayout(this);
			layoutParams1.setMargins(10, 5, 10, 5);
			layoutParams2.setMargins(5, 5, 5, 5);
			horizLL.setOrientation(LinearLayout.HORIZONTAL);
		
			horizLL.setLayoutParams(layoutParams1);
			for (TextView addBtn : childBtns) {
				horizLL.addView(addBtn);
			}
			layout.addView(horizLL);
			childBtns.clear();
			totoalBtns = 0;
		}
		list = new ArrayList<SearchName>();
		// The name column of each database row becomes a SearchName; the cursor is closed once
		// every row has been read.
		cursor = db.select();
		while (cursor.moveToNext()) {
			SearchName searchName =  new SearchName();
			String name = cursor.getString(cursor.getColumnIndex("name"));
			searchName.setName(name);
			list.add(searchName);
		}
		cursor.close();
	}

	private void setStory() {
		
		// With an empty history nothing is built, and the visibility of the history views is left
		// unchanged.
		if(list.size() !=0 && list != null) {
			ll_story =(LinearLayout)findViewById(R.id.ll_story);
			btn_clear.setVisibility(View.VISIBLE);
			ll_story.setVisibility(View.VISIBLE);
			layout1.setVisibility(View.VISIBLE);
			int size = list.size();
			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
	
			layoutParams1.setMargins(10, 5, 10, 5);
	
			totoalBtns1 = 0;
			for (int k = 0; k < size; k++) {
				final String item = list.get(k).getName();
				LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				
				// 按文字长度占1到3格，满6格换一行
				int length = item.length();
				if (length < 3) {
					itemParams.weight = (float) 1.0;
					totoalBtns1 += 1;
	
				} else if (length < 6) {
					itemParams.weight = (float) 1.0;
					totoalBtns1 += 2;
				} else {
					itemParams.weight = (float) 1.0;
					totoalBtns1 += 3;
				}
	
				itemParams.width = 0;
				itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				itemParams.gravity = Gravity.CENTER; // 按钮居中
	
				itemParams.setMargins(5, 5, 5, 5);
	
				TextView childBtn = (TextView) LayoutInflater.from(this).inflate(
						R.layout.searcher_button, null);
				childBtn.setText(item);
				
				// Unlike hot terms, history buttons open the results without recording a new
				// entry.
				childBtn.setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(FirstpageSearch.this,
								SearchResult.class);// 跳转到发现搜索界面
						Bundle bundle = new Bundle();
						
						String address = String.format(GlobConsts.CLASSIFY_URL1,
								item);
	
						bundle.putString("address", address);
						bundle.putString("newfind", "");
						bundle.putString("title", item);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	
						startActivity(intent);
					}
				});
				childBtn.setTag(item);
				childBtn.setLayoutParams(itemParams);
				childBtns1.add(childBtn);
	
				if (totoalBtns1 >= 6) {
					horizLL = new LinearLayout(this);
					horizLL.setOrientation(LinearLayout.HORIZONTAL);
					horizLL.setLayoutParams(layoutParams1);
					for (TextView addBtn : childBtns1) {
						horizLL.addView(addBtn);
	
					}
					layout1.addView(horizLL);
					childBtns1.clear();
					totoalBtns1 = 0;
				}
			}
			// Leftover history buttons form a final row that uses the same wrap-content params as
			// the full rows.
			if (!childBtns1.isEmpty()) {
	
				
				horizLL = new LinearLayout(this);
				horizLL.setOrientation(LinearLayout.HORIZONTAL);
				horizLL.setLayoutParams(layoutParams1);
				for (TextView addBtn : childBtns1) {
					horizLL.addView(addBtn);
	
				}
				layout1.addView(horizLL);
				childBtns1.clear();
				totoalBtns1 = 0;
			}
		  }
	
	}

	@Override
	public int getId() {

		return R.layout.activity_search;
	}

	@Override
	public String getUrl() {

		return GlobConsts.FIRSTPAGESEARCH;
	}

	@Override
	public String getSavaUrl() {

		return "FIRSTPAGESEARCH";
	}
	
	
	/**
	 * The btn_sousuo case applies only until the first edit, because the TextWatcher then replaces
	 * that button's listener.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_sousuo:

			finish();

			break;
		case R.id.btn_clear:

			// Each history name is deleted from the database and then the section is hidden; list
			// keeps its entries until setHot reloads it.
			for (int i = 0; i < list.size(); i++) {
				db.delete(list.get(i).getName());
				                                            
			}
			btn_clear.setVisibility(View.GONE);
			ll_story.setVisibility(View.GONE);
			layout1.setVisibility(View.GONE);
			break;
		default:
			break;

		}

	}

}
