/*
 * Turns a JSON document whose top-level object holds a "recent" key into lists of AllInfo
 * entities. It follows the same key paths, field names and error handling as the "primary" parser,
 * so one document layout can feed both sections. String-taking methods parse on their own, while
 * JSONObject-taking methods reuse a root the caller already parsed. Each call builds a fresh
 * ArrayList and catches its exceptions, printing the stack trace and returning the entries
 * gathered before the failure; the returned list is never null. Several methods also print read
 * values to standard output as they go.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.AllInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentJsonUtils {

	/**
	 * Returns a single HomePosts holding count, count_total and pages from recent.homeposts. For
	 * example, values 8, 30 and 4 give one entry with those numbers. Invalid JSON or a missing key
	 * leaves the list empty.
	 */
	public static List<AllInfo.HomePosts> getlistHomePosts(String str) {
		List<AllInfo.HomePosts> listHomePosts = null;
		try {
			listHomePosts = new ArrayList<AllInfo.HomePosts>();
			JSONObject root = new JSONObject(str);
			JSONObject object = root.getJSONObject("recent");
			JSONObject homeposts = object.getJSONObject("homeposts");
			int count = homeposts.getInt("count");
			int count_total = homeposts.getInt("count_total");
			int pages = homeposts.getInt("pages");
			AllInfo.HomePosts hsearch_span = new AllInfo.HomePosts();
			hsearch_span.setCount(count);
			hsearch_span.setCount_total(count_total);
			hsearch_span.setPages(pages);
			listHomePosts.add(hsearch_span);
			// These lines run only after the entry is added, so nothing is printed when any of the
			// three keys is missing.
			System.out.println(count+"111++++++++++++++++++");
			System.out.println(count_total+"222++++++++++++++++++");
			System.out.println(pages+"333++++++++++++++++++");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listHomePosts;
	}

	/**
	 * Copies every element of recent.homeposts.posts into a Posts object. All seven keys must be
	 * present, including "thumbnail_16X9" with an upper-case X.
	 */
	public static List<AllInfo.Posts> getlistPosts(JSONObject root) {
		List<AllInfo.Posts> listPosts = null;
		try {
			listPosts = new ArrayList<AllInfo.Posts>();
			JSONObject object = root.getJSONObject("recent");
			JSONObject homeposts = object.getJSONObject("homeposts");
			JSONArray array = homeposts.getJSONArray("posts");
			// The first element lacking a key ends the loop, so the result keeps only the posts
			// before it.
			for (int i = 0; i < array.length(); i++) {
				// A non-object element raises ClassCastException, which escapes because only
				// JSONException is caught.
				JSONObject postObj = (JSONObject) array.get(i);
				int id = postObj.getInt("id");
				String slug = postObj.getString("slug");
				String url_playpath = postObj.getString("url");
				String title = postObj.getString("title");
				String title_plain = postObj.getString("title_plain");
				String thumbnail = postObj.getString("thumbnail");
				String thumbnail_16x9 = postObj.getString("thumbnail_16X9");
				System.out.println(title+"444+++++++++++++++++");
				AllInfo.Posts posts = new AllInfo.Posts();
				posts.setId(id);
				posts.setSlug(slug);
				posts.setTitle(title);
				posts.setUrl(url_playpath);
				posts.setTitle_plain(title_plain);
				posts.setThumbnail(thumbnail);
				posts.setThumbnail_16X9(thumbnail_16x9);
				listPosts.add(posts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listPosts;
	}

	/**
	 * Produces one Category per element of recent.category, keeping array order. Each element's
	 * nested posts object is skipped.
	 */
	public static List<AllInfo.Category> getlistCategories(JSONObject root) {
		List<AllInfo.Category> listCategories = null;
		try {
			listCategories = new ArrayList<AllInfo.Category>();
			JSONObject object = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				int id_cate = categoryObj.getInt("id");
				String slug_cate = categoryObj.getString("slug");
				String title_cate = categoryObj.getString("title");
				int post_count_cate = categoryObj.getInt("post_count");
				AllInfo.Category category = new AllInfo.Category();
				category.setId(id_cate);
				category.setSlug(slug_cate);
				category.setTitle(title_cate);
				category.setPost_count(post_count_cate);
				listCategories.add(category);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listCategories;
	}

	/**
	 * Reads the posts paging numbers of each category. As long as no element fails, position m
	 * lines up with position m from getlistCategories on the same document.
	 */
	public static List<AllInfo.Category_posts> getcategory_postslist(String str) {
		List<AllInfo.Category_posts> category_postslist = null;
		try {
			category_postslist = new ArrayList<AllInfo.Category_posts>();
			JSONObject root = new JSONObject(str);
			JSONObject object = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				int count_cate_post = posts.getInt("count");
				int count_total_cate_post = posts.getInt("count_total");
				int pages_cate_post = posts.getInt("pages");
				System.out.println(pages_cate_post+"666++++++++++++");
				AllInfo.Category_posts category_posts = new AllInfo.Category_posts();
				category_posts.setCount(count_cate_post);
				category_posts.setCount_total(count_total_cate_post);
				category_posts.setPages(pages_cate_post);
				category_postslist.add(category_posts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category_postslist;
	}

	/**
	 * Keeps the first post of each category, so there is at most one entry per category. An empty
	 * posts array makes get(0) throw JSONException, which drops that category and every later one.
	 */
	public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist1(
			JSONObject root) {
		List<AllInfo.Category_posts_posts> category_posts_postslist = null;
		try {
			category_posts_postslist = new ArrayList<AllInfo.Category_posts_posts>();
			JSONObject object_cate = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object_cate.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts.get(0);
				int id_posts_posts = jsonObj_posts_posts.getInt("id");
				String slug_posts_posts = jsonObj_posts_posts.getString("slug");
				String url_posts_posts = jsonObj_posts_posts.getString("url");
				String title_posts_posts = jsonObj_posts_posts.getString("title");
				String modified_posts_posts = jsonObj_posts_posts.getString("modified");
				String title_plain_posts_posts = jsonObj_posts_posts.getString("title_plain");
				String thumbnail_posts_posts = jsonObj_posts_posts.getString("thumbnail");
				String thumbnail_16X9_posts_posts = jsonObj_posts_posts.getString("thumbnail_16X9");
			System.out.println(thumbnail_posts_posts+"777++++++++++++++");	
				AllInfo.Category_posts_posts category_posts_posts = new AllInfo.Category_posts_posts();
				category_posts_posts.setId(id_posts_posts);
				category_posts_posts.setSlug(slug_posts_posts);
				category_posts_posts.setUrl(url_posts_posts);
				category_posts_posts.setTitle(title_posts_posts);
				category_posts_posts.setModified(modified_posts_posts);
				category_posts_posts.setTitle_plain(title_plain_posts_posts);
				category_posts_posts.setThumbnail(thumbnail_posts_posts);
				category_posts_posts.setThumbnail_16x9(thumbnail_16X9_posts_posts);
				category_posts_postslist.add(category_posts_posts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category_posts_postslist;
	}

	/**
	 * Like getcategory_posts_postslist1 but reads the second post (index 1), so each category
	 * needs two or more posts. title_plain and thumbnail_16X9 stay unset on these objects.
	 */
	public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist2(
			JSONObject root) {
		List<AllInfo.Category_posts_posts> category_posts_postslist = null;
		try {
			category_posts_postslist = new ArrayList<AllInfo.Category_posts_posts>();
			JSONObject object_cate = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object_cate.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts
						.get(1);
				int id_posts_posts = jsonObj_posts_posts.getInt("id");
				String slug_posts_posts = jsonObj_posts_posts
						.getString("slug");
				String url_posts_posts = jsonObj_posts_posts.getString("url");
				String title_posts_posts = jsonObj_posts_posts
						.getString("title");
				String modified_posts_posts = jsonObj_posts_posts
						.getString("modified");
				String thumbnail_posts_posts = jsonObj_posts_posts
						.getString("thumbnail");

				System.out.println(thumbnail_posts_posts+"777++++++++++++++");
				AllInfo.Category_posts_posts category_posts_posts = new AllInfo.Category_posts_posts();
				category_posts_posts.setId(id_posts_posts);
				category_posts_posts.setSlug(slug_posts_posts);
				category_posts_posts.setUrl(url_posts_posts);
				category_posts_posts.setTitle(title_posts_posts);
				category_posts_posts.setModified(modified_posts_posts);
				category_posts_posts.setThumbnail(thumbnail_posts_posts);
				category_posts_postslist.add(category_posts_posts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category_posts_postslist;
	}

	/**
	 * Flattens the level arrays under custom_fields of each category's first post into one list
	 * without category boundaries. For example, [2,5] then [4] give counts 2, 5 and 4 in that
	 * order.
	 */
	public static List<AllInfo.Level> getCategoryStar1(String jsonStr) {
		List<AllInfo.Level> Stars = null;
		try {
			Stars = new ArrayList<AllInfo.Level>();
			JSONObject root = new JSONObject(jsonStr);
			JSONObject object = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts.get(0);
				JSONObject custom_fields = jsonObj_posts_posts.getJSONObject("custom_fields");
				JSONArray levels = custom_fields.getJSONArray("level");
				for (int i = 0; i < levels.length(); i++) {
					// A numeric string such as "5" is converted by org.json; any other non-number
					// throws and ends the method.
					int starCount = levels.getInt(i);
					AllInfo.Level level = new AllInfo.Level();
					level.setCount(starCount);
					Stars.add(level);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Stars;
	}

	/**
	 * Reads the level values of each category's second post (index 1) in the same way as
	 * getCategoryStar1; a category with only one post stops the walk.
	 */
	public static List<AllInfo.Level> getCategoryStar2(String jsonStr) {
		List<AllInfo.Level> Stars = null;
		try {
			Stars = new ArrayList<AllInfo.Level>();
			JSONObject root = new JSONObject(jsonStr);
			JSONObject object = root.getJSONObject("recent");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts.get(1);
				JSONObject custom_fields = jsonObj_posts_posts.getJSONObject("custom_fields");
				JSONArray levels = custom_fields.getJSONArray("level");
				for (int i = 0; i < levels.length(); i++) {
					int starCount = levels.getInt(i);
					AllInfo.Level level = new AllInfo.Level();
					level.setCount(starCount);
					Stars.add(level);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Stars;
	}
}
