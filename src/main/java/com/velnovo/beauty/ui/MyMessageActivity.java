/*
 * Shows the signed-in user's own comments in a pull-to-refresh list. It loads the first page over
 * HTTP, caches the raw JSON on external storage, and reads that cache back when the request fails.
 * Network callbacks parse into the shared mycomments list, then post a message to handler, which
 * updates the list on the main thread: code 0 builds a new adapter and ends the loading animation,
 * code 2 refreshes after a page is appended, and code 1 refreshes after a deletion. The count
 * field tracks the load-more page, and id, read from preferences in onCreate, goes into every
 * request URL.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.MyComment;
import com.velnovo.beauty.entity.Mycomment;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Receives the list's refresh and load-more callbacks; both wait two seconds on handler before
 * starting a request.
 */
public class MyMessageActivity extends Activity implements FirstPageListview.IFirstPageListviewListener {
    private FirstPageListview list_mycomment;
    private View progress_ll;
    private ImageView imageView;
    private AnimationDrawable ad;
    /**
     * Comments for the current list. getComments replaces it on each first-page parse, and after a
     * code 0 message the adapter holds this same list object, so appends and removals through the
     * adapter change it too.
     */
    private List<MyComment> mycomments;
    private MyCommentAdapter myCommentAdapter;
    private AsyncHttpClient client;
    private String id;
    private ConnectivityManager nw;
    private NetworkInfo netinfo;
    /**
     * Last first-page response parsed on success; the cache fallback parses into a local variable
     * instead.
     */
    private JSONObject jsonObject;
    private ArrayList<Mycomment.Discuss> list;
    /**
     * Page index of the latest load-more request; onRefresh resets it to 0.
     */
    private int count;
    private ImageView btn_back;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and list updates
     * from network callbacks are applied in one place.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Code 0 is sent when a first-page load or refresh ends, from success and from
                    // each failure branch. A null mycomments becomes an empty list in the adapter
                    // constructor.
                    myCommentAdapter = new MyCommentAdapter(
                            MyMessageActivity.this, mycomments);
                    list_mycomment.setAdapter(myCommentAdapter);
                    onLoad();
                    progress_ll.setVisibility(View.GONE);
                    ad.stop();
                    break;
                case 1:
                    // Codes 1 and 2 use the adapter built by an earlier code 0 message.
                    myCommentAdapter.notifyDataSetChanged();
                    ToastUtils.show(MyMessageActivity.this, "删除评论成功");
                    break;
                case 2:
                    myCommentAdapter.notifyDataSetChanged();
                    onLoad();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView for the no-title feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mycomment);
        nw = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read once here; onFailure checks this snapshot, not the network state at the time of the
        // failure.
        netinfo = nw.getActiveNetworkInfo();
        client = new AsyncHttpClient();
        imageView = (ImageView) findViewById(R.id.progress_image);
        progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
        progress_ll.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.frame);
        // The frame animation runs until handler code 0 stops it and hides progress_ll.
        ad = (AnimationDrawable) imageView.getBackground();
        ad.start();
        // setupView runs before the first request because handler code 0 sets the adapter on
        // list_mycomment.
        setupView();
        // Mode 0 is MODE_PRIVATE. With no stored id, id is the empty string and is still formatted
        // into the request URLs.
        SharedPreferences sp = getSharedPreferences("user", 0);
        id = sp.getString("id", "");
        // The first page is index 0, the same URL that onRefresh requests.
        getCommentData(String.format(GlobConsts.MYCOMMENT,id,0));
    }

    /**
     * Ends both pull indicators and stamps the refresh time as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone.
     */
    protected void onLoad() {
        list_mycomment.stopRefresh();
        list_mycomment.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        list_mycomment.setRefreshTime(String.valueOf(simpleDateFormat
                .format(date)));
    }

    /**
     * Fetches a first page. On success the parsed list replaces mycomments and the raw text is
     * written to the cache file; on failure the cache file is parsed instead. Either way, handler
     * code 0 then rebuilds the adapter from mycomments.
     */
    protected void getCommentData(String commentUrl) {
        client.get(commentUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only status 200 updates mycomments and the cache; any other success code leaves
                // the previous list in place and still sends code 0.
                if (statusCode == 200) {
                    try {
                        String result = new String(responseBody);
                        jsonObject = new JSONObject(result);
                        mycomments = getComments(jsonObject);
                        // Runs after parsing, so text that is not a JSON object throws before it
                        // is saved. getComments catches its own errors, so a response with a
                        // malformed entry is still cached.
                        WriteJsonObject.saveFile(result,Environment
                                .getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"MYCOMMENT");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sent even after a parse failure, so the loading state ends with whatever list
                // mycomments holds.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Fall back to the cached response saved by a previous successful load
                try {
                    // Both branches of this netinfo check take the same steps: without a cache
                    // file they toast and send code 0, and with one they parse it into mycomments
                    // and send code 0.
                    if (netinfo == null) {
                        File f = new File(Environment
                                .getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"MYCOMMENT");
                        // When no cache exists, a toast is shown and what 0 still ends the loading
                        // state with an empty adapter.
                        if (!f.exists()) {
                            Toast.makeText(MyMessageActivity.this,
                                    "网络异常", Toast.LENGTH_SHORT).show();
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        } else {
                            try {
                                String result = WriteJsonObject
                                        .readFile(
                                                Environment
                                                        .getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"MYCOMMENT")
                                        .toString();
                                JSONObject jsonObject = new JSONObject(result);
                                // A read or parse failure of the cache is caught here, leaving
                                // mycomments as it was before code 0 is sent.
                                mycomments = getComments(jsonObject);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    } else {
                        File f = new File(Environment
                                .getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"MYCOMMENT");
                        if (!f.exists()) {
                            Toast.makeText(MyMessageActivity.this,
                                    "网络异常", Toast.LENGTH_SHORT).show();
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        } else {
                            try {
                                String result = WriteJsonObject
                                        .readFile(
                                                Environment
                                                        .getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"MYCOMMENT")
                                        .toString();
                                JSONObject jsonObject = new JSONObject(result);
                                mycomments = getComments(jsonObject);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh list from the comments array, stores it in mycomments and also returns it.
     * Every field is read with a strict getter, so a missing key throws and the catch returns the
     * entries added so far. With three entries where the second lacks post_title, the list holds
     * only the first. A missing comments array yields an empty list.
     */
    protected List<MyComment> getComments(JSONObject json) {
        try {
            mycomments = new ArrayList<>();
            int length = json.getJSONArray("comments").length();
            for (int i = 0; i < length; i++) {
                String id = json.getJSONArray("comments").getJSONObject(i)
                        .getString("id").toString();
                String date = json.getJSONArray("comments").getJSONObject(i)
                        .getString("date").toString();
                String content = json.getJSONArray("comments").getJSONObject(i)
                        .getString("content").toString();
                String post_id = json.getJSONArray("comments").getJSONObject(i)
                        .getString("post_id").toString();
                String post_title = json.getJSONArray("comments")
                        .getJSONObject(i).getString("post_title").toString();
                // The author fields come from a nested author object, which must be present in
                // every entry.
                String authorId = json.getJSONArray("comments")
                        .getJSONObject(i).getJSONObject("author").getString("id")
                        .toString();
                String nickname = json.getJSONArray("comments")
                        .getJSONObject(i).getJSONObject("author")
                        .getString("nickname").toString();
                String avatar = json.getJSONArray("comments").getJSONObject(i)
                        .getJSONObject("author").getString("avatar").toString();
                String parent_author;
                // isNull covers both a missing key and a JSON null. The parent author object is
                // kept as JSON text, and getView parses it back for its nickname.
                if (json.getJSONArray("comments").getJSONObject(i)
                        .isNull("parent_author")) {
                    parent_author = "";
                } else {
                    parent_author = json.getJSONArray("comments")
                            .getJSONObject(i).getJSONObject("parent_author")
                            .toString();
                }
                String post_poster640X640 = json.getJSONArray("comments")
                        .getJSONObject(i).getString("post_poster640_640")
                        .toString();
                // parent_author is passed as JSON text or as the empty string.
                mycomments.add(new MyComment(id, date, content, post_id,
                        post_title, authorId, nickname, avatar,
                        parent_author, post_poster640X640));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mycomments;
    }

    private void setupView() {
        list_mycomment = (FirstPageListview) findViewById(R.id.list_mycomment);
        list_mycomment.setPullLoadEnable(true);
        // Registers this activity for the list's refresh and load-more callbacks.
        list_mycomment.setFirstPageListviewListener(this);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reload starts two seconds after the pull, posted on handler so it runs on the main
        // thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mycomments stays null until some parse has produced a list; until then no
                // request is made and noLoad is called instead.
                if (mycomments == null) {
                    list_mycomment.noLoad();
                } else {
                    // Resets paging so the next load-more asks for page 1 again.
                    count = 0;
                    getCommentData(String.format(GlobConsts.MYCOMMENT, id, 0));
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more asks for page 1 after the initial
        // page. A failed request lowers the counter again, so the next attempt asks for the same
        // page.
        count++;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // count is read when the runnable runs, not when the pull happened.
                addMoreComment(count);
            }
        }, 2000);
    }

    /**
     * Requests one more page through MYCOMMENTPAGE, appends its entries straight into the adapter,
     * and sends code 2 to refresh the list. An empty page calls noLoad and returns without sending
     * code 2.
     */
    protected void addMoreComment(int count) {
        client.get(String.format(GlobConsts.MYCOMMENTPAGE, id, count),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            JSONObject json = new JSONObject(result);
                            // A response without a comments array throws here; the catch skips the
                            // append, and code 2 is still sent.
                            int length = json.getJSONArray("comments").length();
                            if (length == 0) {
                                list_mycomment.noLoad();
                                return;
                            } else {
                                getMoreComment(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Qualified to reach the activity field, because the parameter named count
                        // shadows it.
                        MyMessageActivity.this.count--;
                        // Called directly because no handler message follows a failure.
                        onLoad();
                        Toast.makeText(MyMessageActivity.this,
                                "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the same fields as getComments, but appends each entry to the adapter as soon as it is
     * built. If an entry throws, earlier entries of the page stay added and later ones are
     * dropped. The caller's code 2 message then refreshes the list.
     */
    protected void getMoreComment(JSONObject json) {
        try {
            int length = json.getJSONArray("comments").length();
            for (int i = 0; i < length; i++) {
                MyComment MyComment = new MyComment();
                MyComment.setId(json.getJSONArray("comments").getJSONObject(i)
                        .getString("id").toString());
                MyComment.setContent(json.getJSONArray("comments")
                        .getJSONObject(i).getString("content"));
                MyComment.setDate(json.getJSONArray("comments").getJSONObject(i)
                        .getString("date"));
                MyComment.setPostid(json.getJSONArray("comments")
                        .getJSONObject(i).getString("post_id"));
                MyComment.setAuthorId(json.getJSONArray("comments")
                        .getJSONObject(i).getJSONObject("author")
                        .getString("id"));
                MyComment.setAuthorNickname(json.getJSONArray("comments")
                        .getJSONObject(i).getJSONObject("author")
                        .getString("nickname"));
                MyComment.setAuthorAvatar(json.getJSONArray("comments")
                        .getJSONObject(i).getJSONObject("author")
                        .getString("avatar"));
                MyComment.setPost_title(json.getJSONArray("comments")
                        .getJSONObject(i).getString("post_title"));
                MyComment.setPost_poster640X640(json.getJSONArray("comments")
                        .getJSONObject(i).getString("post_poster640_640"));
                if (json.getJSONArray("comments").getJSONObject(i)
                        .isNull("parent_author")) {
                    MyComment.setParent_author("");
                } else {
                    String parent_author = json.getJSONArray("comments")
                            .getJSONObject(i).getJSONObject("parent_author")
                            .toString();
                    MyComment.setParent_author(parent_author);
                }
                // Requires myCommentAdapter from an earlier code 0 message.
                myCommentAdapter.addMoreComment(MyComment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds comment rows. Its list is the one passed in, not a copy, so removals here also change
     * the activity's mycomments while both refer to the same list.
     */
    class MyCommentAdapter extends BaseAdapter {
        private Context context;
        ViewHolder holder = null;
        List<MyComment> mycomments;
        public MyCommentAdapter(MyMessageActivity context, List<MyComment> mycomments) {
            this.context = context;
            // A null list, as after a failed first load with no cache, becomes an empty list so
            // getCount returns 0.
            if (mycomments == null) {
                this.mycomments = new ArrayList<>();
            } else {
                this.mycomments = mycomments;
            }
        }

        /**
         * Only adds the item; the caller must notify the adapter, which handler code 2 does.
         */
        public void addMoreComment(MyComment mycomment) {
            mycomments.add(mycomment);
        }

        @Override
        public int getCount() {
            return mycomments.size();
        }

        @Override
        public Object getItem(int position) {
            return mycomments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when its holder's flag equals the requested position.
            // Otherwise a new row is inflated and its child views are looked up once into a new
            // holder.
            if (convertView != null && ((ViewHolder) convertView.getTag()).flag == position) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                // Inflated with a null parent, so layout parameters set on the row's root in XML
                // are not applied.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.mycomment_item, null);
                holder.com_imagepho = (CircleImageView) convertView
                        .findViewById(R.id.com_imagepho);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_com_content = (TextView) convertView.findViewById(R.id.tv_com_content);
                holder.tv_date_time = (TextView) convertView.findViewById(R.id.tv_date_time);
                holder.image_photo_comment = (ImageView) convertView.findViewById(R.id.image_photo_comment);
                holder.image_v = (ImageView) convertView.findViewById(R.id.image_v);
                holder.bt_cancle = (Button) convertView.findViewById(R.id.bt_cancle);
                holder.ll_delectcomment = (LinearLayout) convertView.findViewById(R.id.ll_delectcomment);
                convertView.setTag(holder);
            }
            // The avatar path is turned into a full URL; an empty result skips image loading.
            final String url = StringUrlUtils.getStringUrl(mycomments.get(
                    position).getAuthorAvatar());
            if (!TextUtils.isEmpty(url)) {
                UIUtils.getInstance()
                        .displayImage(url, holder.com_imagepho,
                                PictureOption.getSimpleOptions());
            }
            holder.tv_name.setText(mycomments.get(position).getAuthorNickname());
            if (mycomments.get(position).getParent_author() == "") {
                holder.tv_com_content.setText(mycomments.get(position).getContent());
            } else {
                try {
                    // The parent author text is the JSON saved by getComments or getMoreComment.
                    // Its nickname becomes a reply prefix, so nickname cat88 and content hi show
                    // as "@cat88: hi". A parse failure leaves the content text unset in this bind.
                    JSONObject parent_author = new JSONObject(mycomments.get(
                            position).getParent_author());
                    holder.tv_com_content.setText("@"
                            + parent_author.getString("nickname") + ": "
                            + mycomments.get(position).getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The date string is passed to TimeFormat exactly as received from the server.
            holder.tv_date_time.setText(TimeFormat.getStandardDate(mycomments.get(position).getDate()));
            String imagepho = StringUrlUtils.getStringUrl(mycomments.get(
                    position).getPost_poster640X640());
            if (!TextUtils.isEmpty(imagepho)) {
                UIUtils.getInstance().displayImage(imagepho,
                        holder.image_photo_comment,
                        PictureOption.getSimpleOptions());
            }
            // Listeners are attached again on each bind and capture this position, so taps act on
            // the comment shown at bind time.
            holder.image_photo_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,
                            NewPlayAllActivity.class);
                    Bundle bundle = new Bundle();
                    // The post id is stored as text and passed on as an int, so it is parsed here.
                    bundle.putInt("id", Integer.parseInt(mycomments.get(
                            position).getPostid()));
                    bundle.putString("title", mycomments.get(position)
                            .getPost_title());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            // A long press reveals the row's delete button and gives it a delete handler.
            // Returning true consumes the press, so no click follows.
            holder.ll_delectcomment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v instanceof LinearLayout) {
                        // The third child of the row layout is the delete button
                        Button button = (Button) (((LinearLayout) v).getChildAt(2));
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Takes the comment's own id from getId, not its post id; the
                                    // delete URL combines it with the user id.
                                    String postid = mycomments.get(position).getId();
                                    deleteComment(String.format(GlobConsts.DELETECOMMENT, id, postid));
                                } catch (Exception e) {
                                    ToastUtils.show(MyMessageActivity.this, "网络异常");
                                    e.printStackTrace();
                                }
                            }

                            private void deleteComment(String format) {
                                // Sent as a GET. Any success callback removes the row without
                                // reading the response body, and code 1 then refreshes the list
                                // and shows the success toast.
                                client.get(format, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        try {
                                            // position is the index captured at bind time, so it
                                            // must still point at this comment when the response
                                            // arrives.
                                            mycomments.remove(position);
                                            Message message = new Message();
                                            message.what = 1;
                                            handler.sendMessage(message);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        // A failure leaves the list unchanged and the delete
                                        // button still visible.
                                        ToastUtils.show(MyMessageActivity.this, "网络异常");
                                    }
                                });
                            }
                        });
                    }
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * Holds a row's child views on the row's tag; getView compares flag with the requested
     * position before reusing a row.
     */
    class ViewHolder {
        int flag;
        CircleImageView com_imagepho;
        TextView tv_name;
        TextView tv_com_content;
        TextView tv_date_time;
        ImageView image_photo_comment;
        ImageView image_v;
        Button bt_cancle;
        LinearLayout ll_delectcomment;
    }
}
