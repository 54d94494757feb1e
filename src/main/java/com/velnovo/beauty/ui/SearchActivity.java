/*
 * Shows a search screen. On creation it fetches a tag list from the server, writes the raw reply
 * to a file under external storage, and reads that file back when the request fails; either
 * callback then builds the screen. setupView lays the tags out as wrapped rows of buttons, loads
 * past search terms from DBOpneHelper into list, and draws them with setStory, which onResume
 * calls again to redraw the history. Tag and history buttons open ClassifyActivity with a tag
 * query, while the search button stores the typed text in the database and opens SearchResult with
 * an s query. setupView must run before setStory, because setStory uses list, btn_clear and the
 * layoutParams field that setupView creates.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.ClearEditText;
import com.velnovo.beauty.biz.DBOpneHelper;
import com.velnovo.beauty.entity.SearchName;
import com.velnovo.beauty.entity.Teach;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.TeacherJsonUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class SearchActivity extends Activity implements View.OnClickListener {

	private ClearEditText edit_search;
	protected JSONObject object;
	/**
	 * Running width score of the tag buttons waiting to be placed in the current row; it is reset
	 * to zero whenever a row is flushed.
	 */
	private int totoalBtns;
	private List<Teach.Tags> lists;
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout layout1;
	private Button btn_clear;
	/**
	 * Holds the URL-encoded text of the history entry most recently processed in setStory; each
	 * click listener copies it into its own final variable, so later entries do not change earlier
	 * buttons.
	 */
	private String slug2;


	private DBOpneHelper db;
	private Cursor cursor;
	/**
	 * Search history read from the database in setupView; it stays null until then, and setStory
	 * treats null as nothing to show.
	 */
	private ArrayList<SearchName> list;
	private Thread thread;
	private long firstTime=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);

				AsyncHttpClient client = new AsyncHttpClient();
				client.get(String.format(GlobConsts.SEARCH_URL, ""), new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int stutas, Header[] headers, byte[] body) {
						// Only a 200 reply is parsed and written to the file; for other success
						// codes lists keeps its value, and setupView still runs below.
						if (stutas==200){
							try {
								String string = new String(body);
								// Writes the raw reply to the same path that onFailure reads back,
								// so a later failed request can still show the last tag list
								// received.
								WriteJsonObject.saveFile(string, Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+"SEARCHER.txt");
								object=new JSONObject(string);
								lists = TeacherJsonUtils.getTeachJson(object);
							} catch (Exception e) {
								e.printStackTrace();
							}
							}
						
						// setupView reads lists, set by a successful parse here or in onFailure,
						// and shows no tags while it is still null.
						setupView();

					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						try {
							// If the file is missing or is not valid JSON, the exception is
							// printed and lists keeps its prior value, so setupView may draw no
							// tags.
							String readFile = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+"SEARCHER.txt");
							object=new JSONObject(readFile);
							lists = TeacherJsonUtils.getTeachJson(object);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						setupView();
						
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the history each time the screen comes back to the foreground; while list is
		// still null, as before setupView has run, setStory returns at once.
		setStory();
	}
	private void setupView() {
		db = new DBOpneHelper(this);
		btn_clear = (Button) findViewById(R.id.btn_clear);
		// Deletes every stored history name, one database call per entry in list.
		btn_clear.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				for (int i = 0; i < list.size(); i++) {
					db.delete(list.get(i).getName());
				}
			}
			
		});
		LinearLayout layout = (LinearLayout) findViewById(R.id.llayout_search);
		// A null lists, left when both the request and the cached file fail, gives zero tag
		// buttons rather than an exception.
		int size = lists == null ? 0 : lists.size();
		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 5, 10, 5);
		ArrayList<TextView> childBtns = new ArrayList<TextView>();
		totoalBtns = 0;
		LinearLayout horizLL;

		TextView childBtn;
		for (int i = 0; i < size; i++) {
			final String item = lists.get(i).getTitle();
			final String slug = lists.get(i).getSlug();
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// Title length picks a width score: under 3 chars scores 1, 3 to 5 scores 2, and 6 or
			// more scores 3. Every button still gets weight 1 and width 0, so the buttons in one
			// row share its width equally; the score only decides how many fit in a row.
			int length = item.length();
			if (length < 3)
			{
				itemParams.weight = 1;
				totoalBtns += 1;
			}else if (length < 6)
			{
				itemParams.weight = 1;
				totoalBtns += 2;
			}else
			{
				itemParams.weight = 1;
				totoalBtns += 3;
			}
			itemParams.width = 0;
			itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			itemParams.gravity = Gravity.CENTER;
			itemParams.setMargins(5, 5, 5, 5);
			childBtn = (TextView) LayoutInflater.from(this).inflate(R.layout.searcher_button, null);
			childBtn.setText(item);
			childBtn.setLayoutParams(itemParams);
			
			childBtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					//跳转二级列表
					Intent intent = new Intent(SearchActivity.this, ClassifyActivity.class);
					Bundle bundle = new Bundle();
					String string=null;
					 //搜索进入二级分类列表
					try {
						// The tag's slug, not its display title, is URL-encoded into the tag
						// query; the title is passed on only as the next screen's title.
						string = GlobConsts.CLASSIFY_URL+"&tag="+URLEncoder.encode(slug+"", "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					bundle.putString("address",string );
					bundle.putString("title", item);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
					startActivity(intent);
				}
				
			});
			
			
			childBtn.setTag(item);
			childBtns.add(childBtn);
			// A row is flushed once the score reaches 7. Example: titles of lengths 2, 4, 7 and 5
			// score 1+2+3=6 after three buttons, so nothing is flushed yet; the fourth adds 2 for
			// a total of 8, and all four go into one row.
			if (totoalBtns >= 7)
			{
				horizLL = new LinearLayout(this);
				horizLL.setOrientation(LinearLayout.HORIZONTAL);
				horizLL.setLayoutParams(layoutParams);
				for (TextView addBtn : childBtns)
				{
					horizLL.addView(addBtn);
				}
				layout.addView(horizLL);
				childBtns.clear();
				totoalBtns = 0;
			}
		}
		// Leftover buttons that never reached a score of 7 form the last row; unlike full rows, it
		// gets WRAP_CONTENT width with margins of 10 and 5.
		if (!childBtns.isEmpty())
		{
			LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			horizLL = new LinearLayout(this);
			layoutParams1.setMargins(10, 5, 10, 5);
			
			layoutParams2.setMargins(5, 5, 5, 5);
			horizLL.setOrientation(LinearLayout.HORIZONTAL);
			horizLL.setLayoutParams(layoutParams1);
			for (TextView addBtn : childBtns)
			{
				horizLL.addView(addBtn);
			}
			layout.addView(horizLL);
			childBtns.clear();
			totoalBtns = 0;
		}
		
		
		
		list = new ArrayList<SearchName>();
		// Reads every row that db.select returns and keeps only its name column; the cursor is
		// closed before setStory reads list.
		cursor = db.select();
		while (cursor.moveToNext()) {
			SearchName searchName = new SearchName();
			String name = cursor.getString(cursor.getColumnIndex("name"));
			searchName.setName(name);
 			list.add(searchName);
		}
		cursor.close();
		setStory();
		// The search field and button are wired only here, so searching works only after one of
		// the network callbacks has run setupView.
		edit_search=(ClearEditText) findViewById(R.id.edit_search);
		Button btn_sousuo = (Button) findViewById(R.id.btn_sousuo);
		btn_sousuo.setOnClickListener(this);
	}

	private void setStory() {
		// history is only available once setupView has loaded it
		if (list == null || list.size()==0){
			return;
		}
		LinearLayout ll_story=(LinearLayout) findViewById(R.id.ll_story);
		layout1 = (LinearLayout) findViewById(R.id.llayout_search1);
		// Clears earlier history rows first, so repeated calls from onResume do not stack
		// duplicate buttons.
		layout1.removeAllViews();
		btn_clear.setVisibility(View.VISIBLE);
		ll_story.setVisibility(View.VISIBLE);
		layout1.setVisibility(View.VISIBLE);
		int size1 = list.size();
		LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams1.setMargins(10, 3, 10, 3);
		ArrayList<TextView> childBtns1 = new ArrayList<TextView>();
		LinearLayout horizLL1;

		TextView childBtn1;
		int totoalBtns1=0;
		for (int i = 0; i < size1; i++) {
			final String item = list.get(i).getName();
			final int slug = list.get(i).get_id();
			
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// History uses wider bands than tags: under 4 chars scores 1, 4 to 7 scores 2, and 8
			// or more scores 3. A row is flushed at a total of 8 rather than 7.
			int length = item.length();
			if (length < 4)
			{
				itemParams.weight = 1;
				totoalBtns1 += 1;
			}else if (length < 8)
			{
				itemParams.weight = 1;
				totoalBtns1 += 2;
			}else
			{
				itemParams.weight = 1;
				totoalBtns1 += 3;
			}
			itemParams.width = 0;
			itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			itemParams.gravity = Gravity.CENTER;
			itemParams.setMargins(5, 5, 5, 5);
			
			childBtn1 = (TextView) LayoutInflater.from(this).inflate(R.layout.searcher_button, null);
			childBtn1.setText(item);
			try {
				// History buttons encode the stored name itself, not a slug, and send it as the
				// tag query when clicked.
				slug2 = URLEncoder.encode(item, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final String tag = slug2;
			childBtn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//跳转二级列表
					Intent intent = new Intent(SearchActivity.this, ClassifyActivity.class);
					Bundle bundle = new Bundle();
					String string=null;
					 //搜索进入二级分类列表
					string = GlobConsts.CLASSIFY_URL+"&tag="+tag;
					bundle.putString("address",string );
					bundle.putString("title", item);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
					startActivity(intent);
				}
			});
			
			
			
			childBtn1.setTag(item);
			childBtn1.setLayoutParams(itemParams);
			childBtns1.add(childBtn1);
			if (totoalBtns1 >= 8)
			{
				horizLL1 = new LinearLayout(this);
				horizLL1.setOrientation(LinearLayout.HORIZONTAL);
				// Full and leftover history rows both reuse the MATCH_PARENT layoutParams created
				// in setupView.
				horizLL1.setLayoutParams(layoutParams);
				for (TextView addBtn : childBtns1)
				{
					horizLL1.addView(addBtn);
				}
				layout1.addView(horizLL1);
				childBtns1.clear();
				totoalBtns1 = 0;
			}
		}
		if (!childBtns1.isEmpty())
		{
			horizLL1 = new LinearLayout(this);
			horizLL1.setOrientation(LinearLayout.HORIZONTAL);
			horizLL1.setLayoutParams(layoutParams);
			for (TextView addBtn : childBtns1)
			{
				horizLL1.addView(addBtn);
			}
			layout1.addView(horizLL1);
			childBtns1.clear();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sousuo:
				String params = edit_search.getText().toString();
				// Empty input shows a short toast and leaves the switch without saving or
				// searching.
				if (params=="" | params.equals("")){
					Toast.makeText(getApplicationContext(), "请输入", Toast.LENGTH_SHORT).show();
					break;
				}
				// Saves the typed term to the history table before the results screen opens.
				db.insert(params);
				try {
					String url = URLEncoder.encode(params, "UTF-8");
					// Typed searches use an s query on CLASSIFY_URL and open SearchResult, whereas
					// tag and history buttons use a tag query and open ClassifyActivity.
					String	 address = GlobConsts.CLASSIFY_URL+"&s="+url;  //搜索进入二级分类列表
					Intent intent = new Intent(this, SearchResult.class);
					Bundle bundle = new Bundle();
					bundle.putString("address", address);
					bundle.putString("title", params);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		}
	}
	
}
