/*
 * Extracts pieces of the section stored under the top-level key hot into entity lists. Some
 * methods parse a raw JSON string themselves and others take an already parsed object, so a caller
 * holding one response must supply it in the form each method expects. The homeposts branch gives
 * paging counters and posts. The category array gives per-category counters, the first or second
 * post of each category, and that post's level and pageview arrays from custom_fields. Each method
 * creates its result list before parsing, so a caught failure returns an empty or partly filled
 * list rather than null.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.AllInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotJsonUtils {
  //截取出hot数据的顶层部分
	public static List<AllInfo.HomePosts> getlistHomePosts(String jsonString2) {
		// The null start value is never returned, because the list is created before any step that
		// can throw JSONException. A malformed string or a missing counter therefore yields an
		// empty list.
		List<AllInfo.HomePosts> mListHomePostss = null;
		try {
			mListHomePostss = new ArrayList<AllInfo.HomePosts>();
			// Parsing happens here, so a string that is not valid JSON goes to the same catch and
			// gives an empty list.
			JSONObject jsonObject3 = new JSONObject(jsonString2);
			JSONObject jsonObject_hot = jsonObject3.getJSONObject("hot");
			JSONObject jo = jsonObject_hot.getJSONObject("homeposts");
			
			int count=jo.getInt("count");
			int count_total=jo.getInt("count_total");
			int pages=jo.getInt("pages");


			com.velnovo.beauty.entity.AllInfo.HomePosts homePosts =new AllInfo.HomePosts();
			homePosts.setCount(count);
			homePosts.setCount_total(count_total);
			homePosts.setPages(pages);
			mListHomePostss.add(homePosts);
			// These prints only write the counters to standard output, and the result does not
			// depend on them.
			System.out.println(count + "111++++++++++++++++++");
			System.out.println(count_total + "222++++++++++++++++++");
			System.out.println(pages + "333++++++++++++++++++");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mListHomePostss;
	}
	
	//截取出HomePosts数据中的posts数据
	
	  public static List<AllInfo.Posts> getlistPosts(JSONObject json1) { 
		  // Reads hot.homeposts.posts from a parsed object and makes one entity per post, in
		  // order. The url key is stored through setUrl, and thumbnail_16X9 is read with a capital
		  // X.
		  List<AllInfo.Posts>listPosts = null; 
	  try { 
	  listPosts = new ArrayList<AllInfo.Posts>();
	  JSONObject jsonObject = json1.getJSONObject("hot"); 
	  JSONObject jsonObject3 = jsonObject.getJSONObject("homeposts"); 
	  JSONArray jsonArray = jsonObject3.getJSONArray("posts"); 
	  for (int i = 0; i < jsonArray.length(); i++) 
	  { 
		  // An element that is not an object raises ClassCastException, which the JSONException
		  // handler does not catch, so it reaches the caller.
		  JSONObject object = (JSONObject) jsonArray.get(i); 
		  int id= object.getInt("id");
		  String slug = object.getString("slug"); 
		  String url_playpath = object.getString("url"); 
		  String title = object.getString("title");
		  String title_plain=object.getString("title_plain");
		  String thumbnail=object.getString("thumbnail");
		  String thumbnail_16x9=object.getString("thumbnail_16X9");

		  System.out.println(title+ "444+++++++++++++++++"); 
		  
		  com.velnovo.beauty.entity.AllInfo.Posts posts=new AllInfo.Posts();
		  posts.setId(id);
		  posts.setSlug(slug);
		  posts.setTitle(title);
		  posts.setUrl(url_playpath);
		  posts.setTitle_plain(title_plain);
		  posts.setThumbnail(thumbnail);
		  posts.setThumbnail_16X9(thumbnail_16x9);

		  listPosts.add(posts);
	  }

	  } catch (JSONException e)
	  { e.printStackTrace(); 
	  } return listPosts; 
	  }
	 
	  //截取出category的部分
	  
	  // 截取出所需数据部分
		public static List<AllInfo.Category> getlistCategories(String jsonString2) {
			// Makes one entity per element of hot.category with id, slug, title and post_count. A
			// bad element stops the loop, and the earlier categories are still returned.
			List<AllInfo.Category> mlistCategories= null;
			try {
				mlistCategories = new ArrayList<AllInfo.Category>();

				JSONObject jsonObject2 = new JSONObject(jsonString2);
		
				JSONObject jsonObject_hot = jsonObject2.getJSONObject("hot");

				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");
				
		
				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					int id_cate= object2.getInt("id");
					String slug_cate = object2.getString("slug");

		
					String title_cate = object2.getString("title");

					int post_count_cate = object2.getInt("post_count");

					com.velnovo.beauty.entity.AllInfo.Category category = new AllInfo.Category();
					category.setId(id_cate);
					category.setSlug(slug_cate);
					category.setTitle(title_cate);
					category.setPost_count(post_count_cate);

					mlistCategories.add(category);
					
				}
				
		}catch (JSONException e) {
					e.printStackTrace();
				}
				return mlistCategories;
			}
		//截取出category中posts的部分
		public static List<AllInfo.Category_posts> getcategory_postslist(String jsonString2) {
			// Reads the posts object nested in each category rather than its post list, and keeps
			// only count, count_total and pages. Entry m of this list matches entry m of
			// getlistCategories when both succeed.
			List<AllInfo.Category_posts> category_postslist = null;
			try {
				category_postslist= new ArrayList<AllInfo.Category_posts>();
				JSONObject jsonObject2 = new JSONObject(jsonString2);
				JSONObject jsonObject_hot = jsonObject2.getJSONObject("hot");
				// A missing hot or category key throws before the loop, giving an empty list.
				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");


				for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
				JSONObject object3 =object2.getJSONObject("posts");

				int count_cate_post = object3.getInt("count");
				int count_total_cate_post = object3.getInt("count_total");
				int pages_cate_post = object3.getInt("pages");
	
				System.out.println(pages_cate_post+"666++++++++++++");
	
				AllInfo.Category_posts category_posts=new AllInfo.Category_posts();
				category_posts.setCount(count_cate_post);
				category_posts.setCount_total(count_total_cate_post);
				category_posts.setPages(pages_cate_post);
			
				category_postslist.add(category_posts);
				
				}
				
			}catch (JSONException e) {
			e.printStackTrace();
		}
		return category_postslist;
		}
		
		//截取出category中posts中的所有帖子中的第一个帖子的id、slug、url等
		
		public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist1(JSONObject json1) {
			// Takes element 0 of each category's posts.posts array. A category whose array is
			// empty makes get(0) throw JSONException, which ends the loop, so with categories A, B
			// (empty) and C the list holds only A's post.
			List<AllInfo.Category_posts_posts> category_posts_postslist1 = null;
			try {
				category_posts_postslist1 =new ArrayList<AllInfo.Category_posts_posts>();
				JSONObject jsonObject_cate = json1.getJSONObject("hot");
				JSONArray jsonaArray_category = jsonObject_cate.getJSONArray("category");


				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);	
					JSONObject object3 = object2.getJSONObject("posts");
					JSONArray jsonArray1 = object3.getJSONArray("posts");
					// This cast has the same uncaught ClassCastException case as the one in
					// getlistPosts.
					JSONObject JSONObject2 = (JSONObject) jsonArray1.get(0);
					int id_posts_posts = JSONObject2.getInt("id");
					String slug_posts_posts= JSONObject2.getString("slug");
					String url_posts_posts = JSONObject2.getString("url");
					String title_posts_posts= JSONObject2.getString("title");
					String title_plain_posts_posts= JSONObject2.getString("title_plain");
					String thumbnail_posts_posts = JSONObject2.getString("thumbnail");
					String thumbnail_16X9_posts_posts = JSONObject2.getString("thumbnail_16X9");

					System.out.println(thumbnail_posts_posts+"777++++++++++++++");
					
					AllInfo.Category_posts_posts category_posts_posts=new AllInfo.Category_posts_posts();
					category_posts_posts.setId(id_posts_posts);
					category_posts_posts.setSlug(slug_posts_posts);
					category_posts_posts.setUrl(url_posts_posts);
					category_posts_posts.setTitle(title_posts_posts);
					category_posts_posts.setTitle_plain(title_plain_posts_posts);
					category_posts_posts.setThumbnail(thumbnail_posts_posts);
					category_posts_posts.setThumbnail_16x9(thumbnail_16X9_posts_posts);

					category_posts_postslist1.add(category_posts_posts);
				}


			} catch (JSONException e) {
				e.printStackTrace();
			}
			return category_posts_postslist1;
			}
		
		// 截取出category中posts中的所有帖子中的第二个帖子的id、slug、url等
		
		public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist2(JSONObject json1) {
			// Walks the categories like the first-post version but takes element 1, so every
			// category needs at least two posts. title_plain and thumbnail_16X9 are not read, so
			// those fields are not set on these entities.
			List<AllInfo.Category_posts_posts> category_posts_postslist2 = null;
			try {
				category_posts_postslist2= new ArrayList<AllInfo.Category_posts_posts>();
				JSONObject	jsonObject_cate = json1.getJSONObject("hot");
				JSONArray jsonaArray_category = jsonObject_cate.getJSONArray("category");


				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					JSONObject object3 =object2.getJSONObject("posts");

					JSONArray jsonArray1 = object3.getJSONArray("posts");
					JSONObject jsonArray2 = (JSONObject) jsonArray1.get(1);
					int id_posts_posts = jsonArray2.getInt("id");
					String slug_posts_posts= jsonArray2.getString("slug");
					String url_posts_posts = jsonArray2.getString("url");
					String title_posts_posts= jsonArray2.getString("title");							
					String thumbnail_posts_posts = jsonArray2.getString("thumbnail");
					
					System.out.println(thumbnail_posts_posts+"777++++++++++++++");
					
					AllInfo.Category_posts_posts category_posts_posts=new AllInfo.Category_posts_posts();
					category_posts_posts.setId(id_posts_posts);
					category_posts_posts.setSlug(slug_posts_posts);
					category_posts_posts.setUrl(url_posts_posts);
					category_posts_posts.setTitle(title_posts_posts);
					
					category_posts_posts.setThumbnail(thumbnail_posts_posts);


					category_posts_postslist2.add(category_posts_posts);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return category_posts_postslist2;
			}
		
		//单独拿出星级
		public static List<AllInfo.Level> getCategoryStar1(String jsonString2) {
			// Flattens the custom_fields.level array of each category's first post into one list
			// of Level entries. Category boundaries are lost: with levels [3] and [4, 5] the
			// result is [3, 4, 5], so positions line up with categories only when each array has
			// one element.
			List<AllInfo.Level> stars1 = null;
			try {
				stars1 = new ArrayList<AllInfo.Level>();
				JSONObject jo = new JSONObject(jsonString2);
				JSONObject jsonObject_hot = jo.getJSONObject("hot");
				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");

				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					JSONObject object3 =object2.getJSONObject("posts");
					JSONArray jsonArray1 = object3.getJSONArray("posts");
					JSONObject jsonArray2 = (JSONObject) jsonArray1.get(0);
					JSONObject jsonObject4 = jsonArray2.getJSONObject("custom_fields");
					JSONArray array = jsonObject4.getJSONArray("level");
					for (int i = 0; i < array.length(); i++) {
						// An element that cannot be read as an int throws. Because this catch
						// takes any Exception, that ends the whole parse and returns the entries
						// gathered so far.
						int star = array.getInt(i);
						AllInfo.Level level=new AllInfo.Level();
							level.setCount(star);
						stars1.add(level);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return stars1;
		}
		
		
		/**
		 * Mirrors getCategoryStar1 for each category's second post, at index 1. A category with
		 * fewer than two posts ends the loop early, and the stars collected so far are returned.
		 */
		public static List<AllInfo.Level> getCategoryStar2(String jsonString2) {
			List<AllInfo.Level> stars2 = null;
			try {
				stars2 = new ArrayList<AllInfo.Level>();
				JSONObject jo = new JSONObject(jsonString2);
				JSONObject jsonObject_hot = jo.getJSONObject("hot");

				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");

				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					JSONObject object3 =object2.getJSONObject("posts");

					JSONArray jsonArray1 = object3.getJSONArray("posts");
					JSONObject jsonArray2 = (JSONObject) jsonArray1.get(1);
					JSONObject jsonObject4 = jsonArray2.getJSONObject("custom_fields");
					JSONArray array = jsonObject4.getJSONArray("level");
					for (int i = 0; i < array.length(); i++) {
						int star = array.getInt(i);
						AllInfo.Level level = new AllInfo.Level();
						level.setCount(star);
						stars2.add(level);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return stars2;
		}
		
		
		//单独拿出观看人数
		
		public static List<AllInfo.PageView> getCategoryPageView1(String jsonString2) {
			// Flattens like the star readers, but over each first post's pageview array, keeping
			// each element as the value getString gives.
			List<AllInfo.PageView> pageview1 = null;
			try {
				pageview1 = new ArrayList<AllInfo.PageView>();
				JSONObject jo = new JSONObject(jsonString2);
				JSONObject jsonObject_hot = jo.getJSONObject("hot");
			
				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");

				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					JSONObject object3 =object2.getJSONObject("posts");

					JSONArray jsonArray1 = object3.getJSONArray("posts");
					JSONObject jsonArray2 = (JSONObject) jsonArray1.get(0);
					JSONObject jsonObject4 = jsonArray2.getJSONObject("custom_fields");
					JSONArray array = jsonObject4.getJSONArray("pageview");
					for (int i = 0; i < array.length(); i++) {
						String star = array.getString(i);
						AllInfo.PageView level = new AllInfo.PageView();
						level.setCount(star);
						pageview1.add(level);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return pageview1;
		}
		
		
		/**
		 * Second-post counterpart of getCategoryPageView1. Like the other string-based methods, it
		 * reparses the whole string on each call.
		 */
		public static List<AllInfo.PageView> getCategoryPageView2(String jsonString2) {
			List<AllInfo.PageView> pageview2 = null;
			try {
				pageview2 = new ArrayList<AllInfo.PageView>();
				JSONObject jo = new JSONObject(jsonString2);

				JSONObject jsonObject_hot = jo.getJSONObject("hot");
				
				JSONArray jsonaArray_category = jsonObject_hot.getJSONArray("category");

				for (int m = 0; m < jsonaArray_category.length(); m++) {
					JSONObject object2 = (JSONObject) jsonaArray_category.get(m);
					// 提取出数据里面的category里面的数据
					JSONObject object3 =object2.getJSONObject("posts");

					JSONArray jsonArray1 = object3.getJSONArray("posts");
					JSONObject jsonArray2 = (JSONObject) jsonArray1.get(1);
					JSONObject jsonObject4 = jsonArray2.getJSONObject("custom_fields");
					JSONArray array = jsonObject4.getJSONArray("pageview");
					for (int i = 0; i < array.length(); i++) {
						String star = array.getString(i);
						AllInfo.PageView level = new AllInfo.PageView();
						level.setCount(star);
						pageview2.add(level);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return pageview2;
		}

}
