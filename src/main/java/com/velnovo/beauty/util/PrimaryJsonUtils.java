/*
 * Converts a JSON document whose top-level object holds a "primary" key into lists of AllInfo
 * entities: paging summaries, posts, categories, per-category posts and star levels. Methods
 * taking a String parse it themselves, while those taking a JSONObject let a caller parse once and
 * reuse the same root. Each method walks a fixed key path (primary then homeposts, or primary then
 * each category then posts) and copies named fields into new entity objects through setters. When
 * a caught exception occurs, the stack trace is printed and the list is returned holding only the
 * entries added before the failure. No state is kept between calls, so methods can be called in
 * any order.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.AllInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrimaryJsonUtils {

	/**
	 * Reads only the paging numbers of primary.homeposts, not its posts. On success the list holds
	 * exactly one entry; for example
	 * {"primary":{"homeposts":{"count":10,"count_total":42,"pages":5}}} gives one HomePosts with
	 * 10, 42 and 5. If the text is not valid JSON or a key is missing, the list is empty.
	 */
	public static List<AllInfo.HomePosts> getlistHomePosts(String str) {
		List<AllInfo.HomePosts> listHomePosts = null;
		try {
			// The list is created before any parsing, so callers get an empty list rather than
			// null when parsing fails.
			listHomePosts = new ArrayList<AllInfo.HomePosts>();
			JSONObject root = new JSONObject(str);
			JSONObject object = root.getJSONObject("primary");
			JSONObject homeposts = object.getJSONObject("homeposts");
			int count = homeposts.getInt("count");
			int count_total = homeposts.getInt("count_total");
			int pages = homeposts.getInt("pages");
			AllInfo.HomePosts hsearch_span = new AllInfo.HomePosts();
			hsearch_span.setCount(count);
			hsearch_span.setCount_total(count_total);
			hsearch_span.setPages(pages);
			listHomePosts.add(hsearch_span);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listHomePosts;
	}

	/**
	 * Reads the posts array under the same homeposts object that getlistHomePosts summarises.
	 * Every element must carry all seven keys, and the JSON key for the wide thumbnail is spelled
	 * "thumbnail_16X9" with an upper-case X.
	 */
	public static List<AllInfo.Posts> getlistPosts(JSONObject root) {
		List<AllInfo.Posts> listPosts = null;
		try {
			listPosts = new ArrayList<AllInfo.Posts>();
			JSONObject object = root.getJSONObject("primary");
			JSONObject homeposts = object.getJSONObject("homeposts");
			JSONArray array = homeposts.getJSONArray("posts");
			// A missing key in element i stops the loop, leaving elements 0 to i-1 in the result,
			// so a short list may come from a malformed element rather than from fewer posts.
			for (int i = 0; i < array.length(); i++) {
				// An element that is not an object raises ClassCastException, which the
				// JSONException handler below does not catch, so it reaches the caller.
				JSONObject postObj = (JSONObject) array.get(i);
				int id = postObj.getInt("id");
				String slug = postObj.getString("slug");
				String url_playpath = postObj.getString("url");
				String title = postObj.getString("title");
				String title_plain = postObj.getString("title_plain");
				String thumbnail = postObj.getString("thumbnail");
				String thumbnail_16x9 = postObj.getString("thumbnail_16X9");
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
	 * Produces one Category per element of primary.category, in array order. The nested posts
	 * object of each category is not read here.
	 */
	public static List<AllInfo.Category> getlistCategories(JSONObject root) {
		List<AllInfo.Category> listCategories = null;
		try {
			listCategories = new ArrayList<AllInfo.Category>();
			JSONObject object = root.getJSONObject("primary");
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
	 * For each category, reads the paging numbers of its posts object. When no element fails,
	 * index m here matches index m of getlistCategories for the same document.
	 */
	public static List<AllInfo.Category_posts> getcategory_postslist(String str) {
		List<AllInfo.Category_posts> category_postslist = null;
		try {
			category_postslist = new ArrayList<AllInfo.Category_posts>();
			JSONObject root = new JSONObject(str);
			JSONObject object = root.getJSONObject("primary");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);

				JSONObject posts = categoryObj.getJSONObject("posts");
				int count_cate_post = posts.getInt("count");
				int count_total_cate_post = posts.getInt("count_total");
				int pages_cate_post = posts.getInt("pages");
				System.out.println(pages_cate_post + "666++++++++++++");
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
	 * Takes only the first post (index 0) of each category, so the result has at most one entry
	 * per category. If a category's posts array is empty, get(0) throws JSONException, and that
	 * category and all later ones are dropped.
	 */
	public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist1(
			JSONObject root) {
		List<AllInfo.Category_posts_posts> category_posts_postslist = null;
		try {
			category_posts_postslist = new ArrayList<AllInfo.Category_posts_posts>();
			JSONObject object_cate = root.getJSONObject("primary");
			JSONArray jsonaArray_category = object_cate.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts
						.get(0);
				int id_posts_posts = jsonObj_posts_posts.getInt("id");
				String slug_posts_posts = jsonObj_posts_posts
						.getString("slug");
				String url_posts_posts = jsonObj_posts_posts.getString("url");
				String title_posts_posts = jsonObj_posts_posts
						.getString("title");
				String modified_posts_posts = jsonObj_posts_posts
						.getString("modified");
				String title_plain_posts_posts = jsonObj_posts_posts
						.getString("title_plain");
				String thumbnail_posts_posts = jsonObj_posts_posts
						.getString("thumbnail");
				String thumbnail_16X9_posts_posts = jsonObj_posts_posts
						.getString("thumbnail_16X9");

				System.out.println(thumbnail_posts_posts+"777++++++++++++++");
				AllInfo.Category_posts_posts category_posts_posts = new AllInfo.Category_posts_posts();
				category_posts_posts.setId(id_posts_posts);
				category_posts_posts.setSlug(slug_posts_posts);
				category_posts_posts.setUrl(url_posts_posts);
				category_posts_posts.setTitle(title_posts_posts);
				category_posts_posts.setModified(modified_posts_posts);
				category_posts_posts.setTitle_plain(title_plain_posts_posts);
				category_posts_posts.setThumbnail(thumbnail_posts_posts);
				category_posts_posts
						.setThumbnail_16x9(thumbnail_16X9_posts_posts);

				category_posts_postslist.add(category_posts_posts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category_posts_postslist;
	}
	
	/**
	 * Same walk as getcategory_posts_postslist1 but takes the second post (index 1), so every
	 * category needs at least two posts. title_plain and thumbnail_16X9 are not read, so those
	 * fields are never set on these objects.
	 */
	public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist2(
			JSONObject root) {
		List<AllInfo.Category_posts_posts> category_posts_postslist = null;
		try {
			category_posts_postslist = new ArrayList<AllInfo.Category_posts_posts>();
			JSONObject object_cate = root.getJSONObject("primary");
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
	 * Appends the custom_fields.level values of each category's first post into one flat list with
	 * no marker between categories. For example, level arrays [3,4] and [5] give three Level
	 * entries with counts 3, 4 and 5.
	 */
	public static List<AllInfo.Level> getCategoryStar1(String jsonStr) {
		List<AllInfo.Level> Stars = null;
		try {
			Stars = new ArrayList<AllInfo.Level>();
			JSONObject root = new JSONObject(jsonStr);
			JSONObject object = root.getJSONObject("primary");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts
						.get(0);
				JSONObject custom_fields = jsonObj_posts_posts.getJSONObject("custom_fields");
				JSONArray levels = custom_fields.getJSONArray("level");
				for (int i = 0; i < levels.length(); i++) {
					// org.json converts a numeric string such as "4" to 4; any other non-number
					// throws.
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
	 * Same as getCategoryStar1 but reads the levels of each category's second post (index 1). Any
	 * category with fewer than two posts ends the walk.
	 */
	public static List<AllInfo.Level> getCategoryStar2(String jsonStr) {
		List<AllInfo.Level> Stars = null;
		try {
			Stars = new ArrayList<AllInfo.Level>();
			JSONObject root = new JSONObject(jsonStr);
			JSONObject object = root.getJSONObject("primary");
			JSONArray jsonaArray_category = object.getJSONArray("category");
			for (int m = 0; m < jsonaArray_category.length(); m++) {
				JSONObject categoryObj = (JSONObject) jsonaArray_category
						.get(m);
				JSONObject posts = categoryObj.getJSONObject("posts");
				JSONArray posts_posts = posts.getJSONArray("posts");
				JSONObject jsonObj_posts_posts = (JSONObject) posts_posts
						.get(1);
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
