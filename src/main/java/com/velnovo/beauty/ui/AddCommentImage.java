/*
 * Lets a signed-in user write a comment on a post, attach up to three pictures from the camera or
 * the gallery, give each a caption, and submit it. Picture rows live in add_publish_topic_linear
 * and listFile holds the saved JPEG files, with each row tagged with its own file; changeImg
 * decides whether a new picture adds a row or replaces one. Submission builds a query URL and
 * sends either a multipart upload on a worker thread or an empty async POST. Both paths report
 * through the hand Handler, which on success caches the comment, returns it and closes.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velnovo.beauty.R;
import com.velnovo.beauty.bean.CommentResult;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.bean.Section;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HideSoft;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCommentImage extends Activity implements View.OnClickListener {
	private ImageView btn_publish_topic_back, publish_topic_item_image;
	private Button btn_publish_succeed, btn_tv_back;
	private EditText et_publish_topic_content, publish_topic_item_editText;
	private ImageButton publish_topic_phote_btn;
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1; // 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择
	private LinearLayout add_publish_topic_linear;
	private Intent intent1;
	private Intent data;
	private Bitmap sendBitmap;
	/**
	 * postid and parent come from the launching intent's "id" and "parent" extras. Because parent
	 * goes through String.valueOf, a missing extra becomes the text "null" rather than null.
	 * result keeps the last "result" value read in isSusscss1.
	 */
	private String postid, parent, result, content;
	/**
	 * The comment being built; its author is the same object as the author field, and the server's
	 * response fields are copied into it before it is cached and returned.
	 */
	private Comments1 comm;
	private Section sc;
	/**
	 * itemview is the most recently inflated picture row and changeView the row image last tapped
	 * for replacement; getImageRow chooses between them using changeImg.
	 */
	private View itemview, changeView;
	private List<Section> list;
	private RelativeLayout rl_isSuccess;
	private NewAuthor author;
	/**
	 * changeImg true means the next picture adds a new row, false means it replaces the picture in
	 * the tapped row. sentMsg is cleared when a send starts and restored on each failure path, so
	 * further taps on publish do nothing while a request is pending.
	 */
	private boolean changeImg = true, sentMsg = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addcommentimage_activity);
		intent1 = new Intent();
		intent1.setFlags(DATA);
		// getData creates comm and its author before any click can reach the send path.
		getData();
		setupView();
	}

	/** 保存评论到缓存中 */
	private void savaData() {
		Gson gson = new Gson();
		// The cache path is the external storage root plus SaveAddress.SAVAADDRESSALL, the literal
		// "SNSITEMCONTENTACTIVITY" and the post id, so each post has its own file; when that file
		// is absent or empty nothing is written.
		String readFile = WriteJsonObject.readFile(Environment
				.getExternalStorageDirectory()
				+ SaveAddress.SAVAADDRESSALL
				+ "SNSITEMCONTENTACTIVITY" + postid);
		if (!TextUtils.isEmpty(readFile)) {
			NewPlayAllBean fromJson = gson.fromJson(readFile,
					NewPlayAllBean.class);
			// Inserting at index 0 makes the new comment the first entry when the cache is read
			// back.
			fromJson.comments.comments.add(0, comm);// 添加一条数据
			String json = gson.toJson(fromJson);
			WriteJsonObject
					.saveFile(
							json,
							Environment.getExternalStorageDirectory()
									+ SaveAddress.SAVAADDRESSALL
									+ "SNSITEMCONTENTACTIVITY" + postid);
		}
	}

	private void getData() {
		Intent intent = getIntent();
		postid = intent.getStringExtra("id");
		parent = String.valueOf(intent.getStringExtra("parent"));
		comm = new Comments1();
		author = new NewAuthor();
		// The author starts empty here and is filled from the stored profile by setData at send
		// time.
		comm.author = author;
	}

	/** 为评论对象实体配置参数 */
	private void setData(NewAuthor author) {
		// Each field comes from the stored user profile, and any missing key yields an empty
		// string.
		SharedPreferences userInfo = UIUtils.getUserInfo();
		author.avatar = userInfo.getString("avatar", "");
		author.nickname = userInfo.getString("nickname", "");
		author.role = userInfo.getString("role", "");
		author.id = userInfo.getString("id", "");
		author.rank = userInfo.getString("rank", "");
	}

	private void setupView() {
		// Created here because showDialog, getUrlName and onActivityResult all read it.
		listFile = new ArrayList<File>();
		btn_publish_topic_back = (ImageView) findViewById(R.id.btn_publish_topic_back);
		btn_tv_back = (Button) findViewById(R.id.btn_tv_back);
		btn_publish_succeed = (Button) findViewById(R.id.btn_publish_succeed);
		btn_publish_topic_back.setOnClickListener(this);
		btn_tv_back.setOnClickListener(this);
		btn_publish_succeed.setOnClickListener(this);
		et_publish_topic_content = (EditText) findViewById(R.id.et_publish_topic_content);
		publish_topic_phote_btn = (ImageButton) findViewById(R.id.publish_topic_phote_btn);
		rl_isSuccess = (RelativeLayout) findViewById(R.id.rl_isSuccess);
		publish_topic_phote_btn.setOnClickListener(this);
		add_publish_topic_linear = (LinearLayout) findViewById(R.id.add_publish_topic_linear);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_publish_topic_back:
			finish();
			break;
		case R.id.btn_tv_back:
			finish();
			break;
		case R.id.btn_publish_succeed:
			try {
				// The progress overlay is shown before sending; every failure branch in
				// sendPublishTopic and in the handler hides it again.
				rl_isSuccess.setVisibility(View.VISIBLE);
				if (sentMsg) {
					sendPublishTopic();
				}
			} catch (Exception e) {
				// If sending throws, the guard is restored so the user can try again.
				sentMsg = true;
				e.printStackTrace();
			}
			break;
		case R.id.publish_topic_phote_btn: // 当点击弹出一个对话框，包括拍照或者从相册中选择
			changeImg = true;
			showDialog();
			break;
		}
	}

	protected Uri mOutPutFileUri;

	private void showDialog() {
		// The limit counts saved files, not rows, and it also applies when changeImg is false, so
		// with three pictures attached the dialog does not open for a swap either.
		if (listFile.size() >= 3) {
			ToastUtils.show(AddCommentImage.this, "评论发送图片的数量不能超过3张");
		} else {
			new AlertDialog.Builder(this)
					.setTitle("图片方式选择")
					.setPositiveButton("拍照",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Intent intent = new Intent();
									intent.setAction("android.media.action.IMAGE_CAPTURE");
									intent.addCategory(Intent.CATEGORY_DEFAULT);
									List<ResolveInfo> queryIntentActivities = getPackageManager()
											.queryIntentActivities(intent, 0);
									// 优先使用系统自带的相机应用
									for (ResolveInfo resolveInfo : queryIntentActivities) {
										// The loop pins the intent to the first resolver whose app
										// has FLAG_SYSTEM; when none qualifies the intent stays
										// implicit and the system picks a camera.
										if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
											continue;
										}
										String pkName = resolveInfo.activityInfo.packageName;
										String activityName = resolveInfo.activityInfo.name;
										ComponentName compon = new ComponentName(
												pkName, activityName);
										intent.setComponent(compon);
										break;
									}
									intent.setAction("android.media.action.IMAGE_CAPTURE");
									intent.addCategory(Intent.CATEGORY_DEFAULT);
									// An empty timestamp-named file is created in the storage root
									// and passed as the "output" extra; the result handler instead
									// saves the returned bitmap to a new file.
									tempFile = new File(Environment
											.getExternalStorageDirectory(),
											getPhotoFileName());
									if (!tempFile.exists()) {
										try {
											tempFile.createNewFile();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									intent.putExtra("output", tempFile);
									startActivityForResult(intent,
											PHOTO_REQUEST_TAKEPHOTO);
								}
							})
					.setNegativeButton("相册",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Intent intent = new Intent(
											Intent.ACTION_PICK,
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									List<ResolveInfo> queryIntentActivities = getPackageManager()
											.queryIntentActivities(intent, 0);
									for (ResolveInfo resolveInfo : queryIntentActivities) {
										if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
											continue;
										}
										String pkName = resolveInfo.activityInfo.packageName;
										String activityName = resolveInfo.activityInfo.name;
										ComponentName compon = new ComponentName(
												pkName, activityName);
										intent.setComponent(compon);
										break;
									}
									// The same first-system-app selection as the camera branch
									// applies before the image MIME type is set.
									intent.setType("image/*");
									startActivityForResult(intent,
											PHOTO_REQUEST_GALLERY);
								}
							}).show();
		}
	}

	private List<File> listFile;

	private int DATA = 100;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		this.data = data;
		// Any other result, such as a cancelled picker, leaves rows, files and changeImg
		// unchanged.
		switch (resultCode) { // -1 即 RESULT_OK
		case -1:
			switch (requestCode) {
			case PHOTO_REQUEST_TAKEPHOTO:
				if (data != null) {
					// The camera picture is read as a Bitmap from the "data" extra and written to
					// a new timestamped JPEG in the storage root.
					Bitmap myBitmap = (Bitmap) data.getExtras().get("data");
					sendBitmap = myBitmap;
					File file = new File(Environment
							.getExternalStorageDirectory(), getPhotoFileName());
					BitmapUtil.saveBitmapFile(sendBitmap, file);// 得到一个文件
					// When changeImg is true the new file is appended. When it is false, the entry
					// equal to the replaced row's tag is removed first and the new file is appended at the
					// end, so list order can differ from row order.
					if (changeImg) {
						listFile.add(file);
					} else {
						listFile.remove(getImageRow().getTag());
						listFile.add(file);
					}
					addPhoto(myBitmap);
					// Tagging after addPhoto matters: with changeImg true, addPhoto has just made
					// itemview the new row, so the tag lands on it and the row's delete button
					// later removes exactly this file.
					getImageRow().setTag(file);
				} else {
					// No returned data puts the screen back into adding mode.
					changeImg = true;
				}

				break;
			case PHOTO_REQUEST_GALLERY:
				if (data != null) {
					try {
						// The content URI is turned into a file path, the image is loaded through
						// resizeImage with 640 and 640, rotated by the degree read from that path,
						// then saved as a new JPEG so the upload always works from a local file.
						String path = BitmapUtil.getPath(AddCommentImage.this,
								Uri.parse(data.getData().toString()));
						int readPictureDegree = BitmapUtil
								.readPictureDegree(path);
						Bitmap resizeImage = BitmapUtil.resizeImage(path, 640,
								640);
						resizeImage = BitmapUtil.rotaingImageView(
								readPictureDegree, resizeImage);

						sendBitmap = resizeImage;
						File file = new File(Environment
								.getExternalStorageDirectory()
								.getAbsolutePath(), getPhotoFileName());
						BitmapUtil.saveBitmapFile(sendBitmap, file);// 得到一个文件
						if (changeImg) {
							listFile.add(file);
						} else {
							listFile.remove(getImageRow().getTag());
							listFile.add(file);
						}
						addPhoto(resizeImage);
						getImageRow().setTag(file);
					} catch (Exception e) {
						// Any failure while resolving, scaling or saving shows a read-failed
						// toast.
						ToastUtils.show(AddCommentImage.this, "图片读取失败");
						e.printStackTrace();
					}

				} else {
					changeImg = true;
				}

				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	private void sendPublishTopic() throws Exception {
		// Cleared first; each branch below or the handler restores it on failure, while success
		// finishes the activity instead.
		sentMsg = false;
		// Without a user id nothing is sent: the guard is restored, the overlay hidden and the
		// login screen opened.
		if (TextUtils.isEmpty(UIUtils.getUserID())) {
			sentMsg = true;
			rl_isSuccess.setVisibility(View.INVISIBLE);
			ToastUtils.show(AddCommentImage.this, "当前未登录");
			Intent intent = new Intent(AddCommentImage.this, LoginActivity.class);
			UIUtils.startActivityNextAnim(intent, AddCommentImage.this);
		} else {
			setData(author);
			// Reattached on every send because the handler's failure branches replace comm with a
			// fresh Comments1 that has no author.
			comm.author = author;
			content = et_publish_topic_content.getText().toString();
			if (TextUtils.isEmpty(content)) {
				sentMsg = true;
				rl_isSuccess.setVisibility(View.INVISIBLE);
				ToastUtils.show(AddCommentImage.this, "内容不能为空");
			} else {
				comm.content = content;
				comm.parent = parent;
				// Format arguments in order: post id, user id, content encoded by getEcodeUrlTwo,
				// parent, then captions from getUrlName with every space removed. With captions
				// "a" and "b c" the last argument is "a%7cbc".
				String commentUrl = String.format(
						GlobConsts.SUBMIT_COMMENT1, postid,
						UIUtils.getUserID(),
						StringUrlUtils.getEcodeUrlTwo(content), parent,
						getUrlName().trim().replace(" ", ""));// 一定要有编码
				// Attached files need a multipart upload; with none, the URL alone carries the
				// comment.
				if (listFile != null && listFile.size() > 0) {
					initPostFile(listFile, commentUrl);
				} else {
					isSusscss1(commentUrl);
				}
				HideSoft.hideSoftInput(AddCommentImage.this,
						et_publish_topic_content);
			}
		}
	}

	@SuppressLint("NewApi")
	private void addPhoto(final Bitmap myBitmap) {
		getBitmapByte(myBitmap);
		Drawable drawable = new BitmapDrawable(myBitmap);
		// When adding, a new row is appended at full width and wrapped height, and itemview plus
		// the two item fields now point to it; when replacing, only the tapped image's background
		// changes and the row stays where it was.
		if (changeImg) {
			LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			add_publish_topic_linear.setOrientation(LinearLayout.VERTICAL);
			itemview = View.inflate(this, R.layout.publish_topic_item, null);
			publish_topic_item_editText = (EditText) itemview
					.findViewById(R.id.publish_topic_item_editText);
			publish_topic_item_image = (ImageView) itemview
					.findViewById(R.id.publish_topic_item_image);
			publish_topic_item_image.setBackgroundDrawable(drawable);
			add_publish_topic_linear.addView(itemview, text);
		} else {
			if (changeView != null) {
				changeView.setBackgroundDrawable(drawable);
			}
		}
		// Row listeners are bound only when this container is tapped, and each tap rebinds them on
		// every current row. The casts expect each row to be a FrameLayout whose first child is a
		// LinearLayout holding the caption EditText then the image, and whose second child is the
		// delete ImageView.
		add_publish_topic_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < add_publish_topic_linear.getChildCount(); i++) {
					((LinearLayout) ((FrameLayout) add_publish_topic_linear
							.getChildAt(i)).getChildAt(0)).getChildAt(1)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The tapped image is kept so getImageRow can climb two
									// parents to its row.
									changeImg = false;
									changeView = v;
									showDialog();
								}
							});
					((ImageView) ((FrameLayout) add_publish_topic_linear
							.getChildAt(i)).getChildAt(1))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The row's tag is its file, so removing both keeps listFile
									// and the rows in step.
									listFile.remove(((FrameLayout) v.getParent())
											.getTag());
									add_publish_topic_linear
											.removeView(((FrameLayout) v
													.getParent()));
								}
							});
				}
			}
		});
	}

	/** Row being added or replaced. */
	private View getImageRow() {
		// When replacing, changeView is the image inside the LinearLayout inside the row
		// FrameLayout, so two getParent calls reach the row whose tag holds its file.
		return changeImg ? itemview : (View) changeView.getParent().getParent();
	}

	/**
	 * Compresses the bitmap to JPEG at quality 100 in memory and returns the bytes; a close error
	 * is printed and the bytes are still returned.
	 */
	private byte[] getBitmapByte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		try {
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	/**
	 * 
	 * 功能描述：从一个byte数组创建bitmap 输入参数：bytes 返回值：bitmap 异常：
	 */
	public static Bitmap getPicFromBytes(byte[] bytes,
			BitmapFactory.Options opts) {
		// Null bytes give null; null options decode with defaults.
		if (bytes != null)
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		return null;
	}

	/**
	 * 
	 * 读取流 inStream
	 * 
	 * @return 字节数组
	 * @throws Exception
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Copies in 1024-byte chunks until read returns -1, then closes both streams, including
		// the caller's input stream.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	private void addVideo() {
	}

	/**
	 * The initializer runs when the activity object is constructed; the camera option replaces the
	 * file each time.
	 */
	File tempFile = new File(Environment.getExternalStorageDirectory(),
			getPhotoFileName());

	// 使用系统当前日期加以调整作为照片的名称
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal text, so names are "IMG_" then eight date digits, "_", six
		// time digits and ".jpg".
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	private String getUrlName() {
		String imgDesString = "";
		if (listFile != null) {
			// Captions are read in on-screen row order, from the EditText that is the first child
			// of each row's inner LinearLayout.
			for (int i = 0; i < add_publish_topic_linear.getChildCount(); i++) {
				LinearLayout ll = (LinearLayout) ((FrameLayout) add_publish_topic_linear
						.getChildAt(i)).getChildAt(0);
				String imgDes = ((EditText) ll.getChildAt(0)).getText()
						.toString()
						.replace(" ", "");
				if (i == add_publish_topic_linear.getChildCount() - 1) {
					imgDesString = imgDesString + imgDes;
				} else {
					// "%7c" is the percent-encoded "|", and the last row gets no separator; rows
					// "x", "" and "y z" give "x%7c%7cyz".
					imgDesString = imgDesString + imgDes + "%7c";
				}
			}
			return imgDesString;
		} else {
			return imgDesString;
		}
	}

	private void initPostFile(List<File> file, final String url) {
		final DefaultHttpClient httpClient = new DefaultHttpClient();
		final HttpPost post = new HttpPost(StringUrlUtils.getEcodeUrl(url));
		MultipartEntity entity = new MultipartEntity();
		for (int i = 0; i < file.size(); i++) {
			// Parts are named file0, file1 and so on in listFile order.
			entity.addPart("file" + i, new FileBody(file.get(i)));
		}
		post.setEntity(entity);

		new Thread() {
			@Override
			public void run() {
				try {
					HttpResponse response = httpClient.execute(post);
					HttpEntity httpEntity = response.getEntity();
					String json = UIUtils.inputStream2String(
							httpEntity.getContent());
					// Parsing runs on the worker thread; any exception, including a malformed
					// response, becomes message 1, and the connection manager is shut down in
					// either case.
					setDataToBeautyPiePost(json);
					hand.sendEmptyMessage(0);
				} catch (Exception e) {
					hand.sendEmptyMessage(1);
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}

		}.start();
	}

	private JSONObject object;

	private void setDataToBeautyPiePost(String json) {
		Gson gson = new Gson();
		// Copies the server-assigned section, id, date, post id and content into comm; a response
		// without a "comment" object throws here.
		CommentResult fromJson = gson.fromJson(json, CommentResult.class);
		comm.section = fromJson.comment.section;
		comm.id = fromJson.comment.id;
		comm.date = fromJson.comment.date;
		comm.post_id = fromJson.post_id;
		comm.content = fromJson.comment.content;
	}

	/**
	 * Built on the main thread with the default constructor, so it is bound to the main looper and
	 * the worker thread and HTTP callbacks change the UI only through it. Code 0 is success, 1 a
	 * network or server failure, and 2, sent only by isSusscss1, a failed response check.
	 */
	private Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				rl_isSuccess.setVisibility(View.INVISIBLE);
				ToastUtils.show(AddCommentImage.this, "发送评论成功");
				savaData(); // 将本条评论添加到缓存的开头
				Intent intent = new Intent();
				intent.putExtra("comments", comm);
				// The caller receives result code 200 with the comment under "comments".
				setResult(200, intent);
				finish();
				break;
			case 1:
				// A fresh comm drops any fields from the failed attempt; sendPublishTopic refills
				// content, parent and author on the next send.
				comm = new Comments1();
				rl_isSuccess.setVisibility(View.INVISIBLE);
				ToastUtils.show(AddCommentImage.this, "网络异常");
				sentMsg = true;
				break;
			case 2:
				comm = new Comments1();
				rl_isSuccess.setVisibility(View.INVISIBLE);
				ToastUtils.show(AddCommentImage.this, "不能提交重复内容");
				sentMsg = true;
				break;
			}
		}
	};

	public void isSusscss1(String postImg) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();// 这里封装请求参数
		// The parameters stay empty, so everything travels in the URL query.
		client.post(StringUrlUtils.getEcodeUrl(postImg), params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						JSONObject jsonObj = UIUtils.getJsonObj(responseBody);
						// A failed check sends code 2 (duplicate-content toast); a "result" equal
						// to "ok" ignoring case sends 0, and any other value or a JSONException
						// sends 1.
						if (UIUtils.checkJson(jsonObj)) {
							try {
								result = jsonObj.getString("result");
								if (jsonObj != null
										&& "ok".equalsIgnoreCase(jsonObj
												.getString("result"))) {
									setDataToBeautyPiePost(
											jsonObj.toString());
									hand.sendEmptyMessage(0);
								} else {
									hand.sendEmptyMessage(1);
								}
							} catch (JSONException e) {
								hand.sendEmptyMessage(1);
								e.printStackTrace();
							}
						} else {
							hand.sendEmptyMessage(2);
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						hand.sendEmptyMessage(1);
					}
				});
	}
}
