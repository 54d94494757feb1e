/*
 * Turns server JSON replies into the app's bean and entity objects, or into plain lists of strings
 * and numbers, through static methods that each walk one fixed chain of keys. Every list-returning
 * method creates its list before reading anything. A missing key or a wrong type therefore stops
 * the walk, prints the stack trace and returns whatever was collected so far, not null. Several
 * methods read the same array of one reply in parallel, so callers can pair their results by
 * index. setUserJson is the one method that writes: it stores the signed-in user's profile in
 * preferences.
 */
package com.velnovo.beauty.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnovo.beauty.bean.AuthorInfo;
import com.velnovo.beauty.bean.FollowBean;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.entity.AllInfo;
import com.velnovo.beauty.entity.Comment;
import com.velnovo.beauty.entity.LikeEntity;
import com.velnovo.beauty.entity.MyMakeUpEntity;
import com.velnovo.beauty.entity.MyPublishEntity;
import com.velnovo.beauty.entity.Mycomment;
import com.velnovo.beauty.entity.PeoplePageEntity;
import com.velnovo.beauty.entity.ProductMovieEntity;
import com.velnovo.beauty.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields. Each parsing method is static and only reads the JSON passed in, so the methods
 * can be called in any order, and several times on one reply.
 */
public class JsonTools{
    /*返回标志*/
    public static String getStatus(JSONObject jsObj){
        // Starts as an empty string, so a reply without "status" yields "" instead of an
        // exception. Only JSONException is caught, so a null jsObj still raises
        // NullPointerException to the caller.
        String status = "";
        try {
            // getString returns the text form of the value even when the server sends a number.
            // For example, a status of 1 comes back as "1".
            status = jsObj.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
    
    
    /*HomePosts*/
    public static List<AllInfo.HomePosts> getlistHomePosts(JSONObject jsObj,String jsonString2){
        List<AllInfo.HomePosts> listHomePosts = null;
            try {
                // The list is created before any lookup, so a reply lacking "wonderful" or
                // "homeposts" gives the caller an empty list rather than null.
                listHomePosts = new ArrayList<AllInfo.HomePosts>();
                JSONObject jsonObject3 = jsObj.getJSONObject("wonderful");
                // Only the paging counters of wonderful.homeposts are read here. The posts array
                // inside the same object is parsed separately by getlistPosts.
                JSONObject jsonObject4 = jsonObject3.getJSONObject("homeposts");
                
                int count= jsonObject4.getInt("count");
                int count_total= jsonObject4.getInt("count_total");
                int pages= jsonObject4.getInt("pages");
                // The result holds at most one element. For example, {count:10, count_total:42,
                // pages:5} gives a single HomePosts carrying those three values.
                AllInfo.HomePosts homePosts= new AllInfo.HomePosts();
                homePosts.setCount(count);
                homePosts.setCount_total(count_total);
                homePosts.setPages(pages);
                listHomePosts.add(homePosts);
            } catch (JSONException e) {
                e.printStackTrace();
            } 
        return listHomePosts;
    }
    
    /*posts*/
    public static List<AllInfo.Posts> getlistPosts(JSONObject json1){
        List<AllInfo.Posts> listPosts = null;
            try {
                listPosts = new ArrayList<AllInfo.Posts>();
                JSONObject jsonObject= json1.getJSONObject("wonderful");
                JSONObject jsonObject1 = jsonObject.getJSONObject("homeposts");
                // Reads the same wonderful.homeposts object as getlistHomePosts, but this time its
                // posts array. Each element becomes one Posts, in array order.
                JSONArray jsonaArray_posts = jsonObject1.getJSONArray("posts");
                for (int i = 0; i < jsonaArray_posts.length(); ++i) {
                    // The cast expects every element to be an object. Any other element raises
                    // ClassCastException, which the JSONException catch below does not handle, so
                    // it reaches the caller.
                    JSONObject jsObj_posts = (JSONObject) jsonaArray_posts.get(i);
                    int id = jsObj_posts.getInt("id");
                    String slug = jsObj_posts.getString("slug");
                    String url_playpath = jsObj_posts.getString("url");
                    String title = jsObj_posts.getString("title");
                    String title_plain = jsObj_posts.getString("title_plain");
                    String thumbnail = jsObj_posts.getString("thumbnail");
                    // Keys are case-sensitive, so this lookup needs the exact spelling
                    // thumbnail_16X9. A post without it ends the loop, and the list keeps only the
                    // posts before it.
                    String thumbnail_16x9 = jsObj_posts.getString("thumbnail_16X9");
                    
                    AllInfo.Posts posts= new AllInfo.Posts();
                    posts.setId(id);
                    posts.setSlug(slug);
                    posts.setTitle(title);
                    posts.setUrl(url_playpath);
                    posts.setTitle_plain(title_plain);
                    posts.setThumbnail(thumbnail);
                    posts.setThumbnail_16X9(thumbnail_16x9);
                    listPosts.add(posts);
                }
            } catch (JSONException e1) {
                // After a failure, the posts parsed before the bad one stay in the returned list.
                // Callers can therefore receive a shorter list instead of an error.
                e1.printStackTrace();
            }
        return listPosts;
    }
    
    /*category*/
    public static List<AllInfo.Category> getlistCategories(JSONObject json1){
        List<AllInfo.Category> listCategories = null;
        try {
            listCategories = new ArrayList<AllInfo.Category>();
            JSONObject   jsonObject_category = json1.getJSONObject("wonderful");
            // Categories sit directly in wonderful.category. Each gives one Category with id,
            // slug, title and post_count. Both numbers are read with getInt, so a non-numeric id
            // or post_count ends the walk at that category.
            JSONArray jsonaArray_category = jsonObject_category.getJSONArray("category");
            
            for (int m = 0; m < jsonaArray_category.length(); ++m) {
                JSONObject jsObj_category = (JSONObject) jsonaArray_category
                        .get(m);
                int id_cate = jsObj_category.getInt("id");
                String slug_cate = jsObj_category.getString("slug");
                String title_cate = jsObj_category.getString("title");
                int post_count_cate = jsObj_category.getInt("post_count");
                AllInfo.Category category = new AllInfo.Category();
                category.setId(id_cate);
                category.setSlug(slug_cate);
                category.setTitle(title_cate);
                category.setPost_count(post_count_cate);
                listCategories.add(category);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return listCategories;
    }
    
    /*category-posts*/
    public static List<AllInfo.Category_posts> getcategory_postslist(String jsonString2){
        List<AllInfo.Category_posts> category_postslist = null;
        try {
            category_postslist = new ArrayList<AllInfo.Category_posts>();
            // Unlike its neighbours, this method takes the raw reply text and parses it itself.
            // Malformed text throws JSONException here, and the empty list is returned.
            JSONObject jsonObject = new JSONObject(jsonString2);

            JSONObject jsonObject_category = jsonObject.getJSONObject("wonderful");
            JSONArray jsonaArray_category = jsonObject_category.getJSONArray("category");

            for (int m = 0; m< jsonaArray_category.length(); ++m) {
            
            JSONObject jsObj_category = (JSONObject) jsonaArray_category.get(m);
            
            // Each category holds its own posts object, whose count, count_total and pages become
            // one Category_posts. The result has one entry per category, in the same order as
            // getlistCategories, as long as both walks finish.
            JSONObject jsObj_category_posts = jsObj_category.getJSONObject("posts");
            int count_cate_post = jsObj_category_posts.getInt("count");
            int count_total_cate_post = jsObj_category_posts.getInt("count_total");
            int pages_cate_post = jsObj_category_posts.getInt("pages");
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

    /*category_posts_posts1*/
    public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist1(JSONObject json1){
        List<AllInfo.Category_posts_posts> category_posts_postslist1 = null;
            try {
                category_posts_postslist1 = new ArrayList<AllInfo.Category_posts_posts>();
                
                JSONObject jsonObject_cate = json1.getJSONObject("wonderful");
                JSONArray jsonaArray_category = jsonObject_cate.getJSONArray("category");

                for (int m = 0; m< jsonaArray_category.length(); ++m) {
                
                JSONObject jsObj_category = (JSONObject) jsonaArray_category.get(m);
                
                JSONObject jsObj_category_posts = jsObj_category.getJSONObject("posts");
                JSONArray jsArr_posts = jsObj_category_posts.getJSONArray("posts");
                // Only the first post of each category is taken, giving one entry per category. A
                // category whose posts array is empty throws at get(0), so that category and all
                // later ones are missing from the list.
                JSONObject JSONObject2 = (JSONObject) jsArr_posts.get(0);

                int id_posts_posts = JSONObject2.getInt("id");
                String slug_posts_posts = JSONObject2.getString("slug");
                String url_posts_posts = JSONObject2.getString("url");
                String title_posts_posts = JSONObject2.getString("title");
                String title_plain_posts_posts = JSONObject2.getString("title_plain");
                String thumbnail_posts_posts = JSONObject2.getString("thumbnail");
                String thumbnail_16X9_posts_posts = JSONObject2.getString("thumbnail_16X9");
                
                AllInfo.Category_posts_posts category_posts_posts = new AllInfo.Category_posts_posts();
                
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
    
    /*category_posts_posts2*/
    public static List<AllInfo.Category_posts_posts> getcategory_posts_postslist2(JSONObject json1){
        List<AllInfo.Category_posts_posts> category_posts_postslist2 = null;
            try {
                category_posts_postslist2 = new ArrayList<AllInfo.Category_posts_posts>();
                
                JSONObject jsonObject_cate = json1.getJSONObject("wonderful");
                JSONArray jsonaArray_category = jsonObject_cate.getJSONArray("category");

                for (int m = 0; m< jsonaArray_category.length(); ++m) {
                
                JSONObject jsObj_category = (JSONObject) jsonaArray_category.get(m);
                
                JSONObject jsObj_category_posts = jsObj_category.getJSONObject("posts");
                JSONArray jsArr_posts = jsObj_category_posts.getJSONArray("posts");
                // Same walk as getcategory_posts_postslist1, but on the second post (index 1). A
                // category with fewer than two posts ends the list there. This variant reads only
                // id, slug, url, title and thumbnail.
                JSONObject jsonArray2 = (JSONObject) jsArr_posts.get(1);

                int id_posts_posts = jsonArray2.getInt("id");
                String slug_posts_posts = jsonArray2.getString("slug");
                String url_posts_posts = jsonArray2.getString("url");
                String title_posts_posts = jsonArray2.getString("title");
                String thumbnail_posts_posts = jsonArray2.getString("thumbnail");
                
                AllInfo.Category_posts_posts category_posts_posts = new AllInfo.Category_posts_posts();
                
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
    
    /*category.posts[0] ===> star1*/
    public static List<AllInfo.Level> getCategoryStar1(JSONObject json1){
        List<AllInfo.Level> stars1 = null;
        try {
            stars1 = new ArrayList<AllInfo.Level>();
            JSONObject jsonObject= json1.getJSONObject("wonderful");
            JSONArray jsonaArray_category = jsonObject.getJSONArray("category");
            for (int i = 0; i < jsonaArray_category.length(); ++i) {
                JSONObject object = (JSONObject) jsonaArray_category.get(i);
                JSONObject object1 = object.getJSONObject("posts");
                JSONArray object2 = object1.getJSONArray("posts");
                // Takes the first post of each category, matching getcategory_posts_postslist1,
                // and reads its custom_fields.level array.
                JSONObject object3 = (JSONObject) object2.get(0);
                JSONObject object4 = object3.getJSONObject("custom_fields");
                JSONArray jsonArray3 = object4.getJSONArray("level");
                // Every number in level becomes its own Level, and the values of all categories
                // are joined into one flat list. For example, categories with level [4] and [2]
                // give counts 4, 2. If a level array held two values, index i would no longer
                // match category i.
                for(int j = 0;j<jsonArray3.length();++j){
                int star = jsonArray3.getInt(j);
                AllInfo.Level level= new AllInfo.Level();
                level.setCount(star);
                stars1.add(level);
            }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return stars1;
    }
    
    /*category.posts[1] ===> star2*/
    public static List<AllInfo.Level> getCategoryStar2(JSONObject json1){
        List<AllInfo.Level> stars2 = null;
        try {
            stars2 = new ArrayList<AllInfo.Level>();
            JSONObject jsonObject= json1.getJSONObject("wonderful");
            JSONArray jsonaArray_category = jsonObject.getJSONArray("category");
            for (int i = 0; i < jsonaArray_category.length(); ++i) {
                JSONObject object = (JSONObject) jsonaArray_category.get(i);
                JSONObject object1 = object.getJSONObject("posts");
                JSONArray object2 = object1.getJSONArray("posts");
                // Index 1 selects the second post of each category, pairing these values with
                // getcategory_posts_postslist2.
                JSONObject object3 = (JSONObject) object2.get(1);
                JSONObject object4 = object3.getJSONObject("custom_fields");
                JSONArray jsonArray3 = object4.getJSONArray("level");
                for(int j = 0;j<jsonArray3.length();++j){
                int star = jsonArray3.getInt(j);
                AllInfo.Level level= new AllInfo.Level();
                level.setCount(star);
                stars2.add(level);
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stars2;
    }
    
    /*category.posts[0] ===> PageView1*/
    public static List<AllInfo.PageView> getCategoryPageView1(JSONObject json1) {
        List<AllInfo.PageView> pageview1 = null;
        try {
            pageview1 = new ArrayList<AllInfo.PageView>();
            JSONObject jsonObject= json1.getJSONObject("wonderful");
            JSONArray jsonaArray_category = jsonObject.getJSONArray("category");
            for (int i = 0; i < jsonaArray_category.length(); ++i) {
                JSONObject object = (JSONObject) jsonaArray_category.get(i);
                JSONObject object1 = object.getJSONObject("posts");
                JSONArray object2 = object1.getJSONArray("posts");
                JSONObject object3 = (JSONObject) object2.get(0);
                JSONObject object4 = object3.getJSONObject("custom_fields");
                JSONArray jsonArray3 = object4.getJSONArray("pageview");
                for (int j = 0; j < jsonArray3.length(); ++j) {
                // Pageview values are kept as text via getString, so a number such as 1200 is
                // stored as "1200". As with the level lists, one flat list spans all categories.
                String star =  jsonArray3.getString(j);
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

    /*category.posts[1] ===> PageView2*/
    public static List<AllInfo.PageView> getCategoryPageView2(JSONObject json1){
        List<AllInfo.PageView> pageview2 = null;
        try {
            pageview2 = new ArrayList<AllInfo.PageView>();
            JSONObject jsonObject= json1.getJSONObject("wonderful");
            JSONArray jsonaArray_category = jsonObject.getJSONArray("category");
            for (int i = 0; i < jsonaArray_category.length(); ++i) {
                JSONObject object = (JSONObject) jsonaArray_category.get(i);
                JSONObject object1 = object.getJSONObject("posts");
                JSONArray object2 = object1.getJSONArray("posts");
                // Uses the second post of each category, mirroring getCategoryStar2, and reads its
                // pageview array as text.
                JSONObject object3 = (JSONObject) object2.get(1);
                JSONObject object4 = object3.getJSONObject("custom_fields");
                JSONArray jsonArray3 = object4.getJSONArray("pageview");
                for (int j = 0; j < jsonArray3.length(); ++j) {
                String star =  jsonArray3.getString(j);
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
    
    /*result*/
    public static String getLoginJson(String jsonString2){
        String status="";
        try {
            // Returns the top-level result field of the raw reply text. The result is the empty
            // string if the text is not a JSON object or lacks the key.
            JSONObject jsonObject = new JSONObject(jsonString2);
            status = jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
    
    /**
     * 保存用户信息
     */
    public static void setUserJson(JSONObject json){
        String json2 = json.toString();
        // Gson maps the reply's fields onto NewAuthor by field name. Fields missing from the reply
        // keep whatever NewAuthor itself gives them.
        Gson gson = new Gson();
        NewAuthor user=gson.fromJson(json2, NewAuthor.class);
        
        // All values go into one editor and are written together by the commit at the end. A
        // failure before that commit leaves the stored profile as it was.
        SharedPreferences.Editor edit = UIUtils.getUserInfo().edit();
        
        // The stored score is read with "0" as the default, so the first call on a fresh install
        // parses 0 instead of throwing.
        Integer fir =Integer.valueOf(UIUtils.getUserInfo().getString("score", "0"));
        
        // Integer.valueOf throws NumberFormatException when user.score is null or not a whole
        // number. Nothing here catches it, so the method then ends before commit and nothing is
        // stored.
        Integer sec =Integer.valueOf(user.score);
        
        // Each field is stored as a string under its own key. Passing a null value to putString is
        // treated by preferences like removing that key.
        edit.putString("id",user.id);
			edit.putString("nickname",user.nickname);
			edit.putString("avatar",user.avatar);
			edit.putString("role", user.role);
			
        String followme_count = user.followme_count;
        if(TextUtils.isEmpty(followme_count)){
            
        }
			 edit.putString("followme_count", followme_count);
			 
			edit.putString("score", user.score);
			edit.putString("rank", user.rank);
			edit.putString("background", user.background);
			// commit writes synchronously and returns only after the write, so code reading the
			// same preferences right after this call sees the new profile.
			edit.commit();
    }

    /**
     * 从json文件中解析出url，头像图片
     * @param jsonString2 json文件
     * @return url
     */
    public static String getPicJson(String jsonString2){
        String picurl = "";
        try {
            // Follows user, then avatar, then the "96" entry of that avatar object. On any
            // failure, including a missing user or avatar, the empty initial string is returned.
            JSONObject jsonObject = new JSONObject(jsonString2);
            JSONObject user = jsonObject.getJSONObject("user");
            JSONObject avatar = user.getJSONObject("avatar");
            picurl = avatar.getString("96");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picurl;
    }
    
    /*follow*/
    public static List<User.Follow> getFollowJson1(JSONObject jsonString2){
        List<User.Follow> follows = null;
        try {
            follows = new ArrayList<User.Follow>();
            // Each element of the top-level follow array becomes one User.Follow. getJSONObject(i)
            // is called again for every field, but it reads the same element each time.
            JSONArray folJson = jsonString2.getJSONArray("follow");
            for (int i = 0; i < folJson.length(); i++) {
                // id must be numeric for getInt. The other six fields are taken as strings, so any
                // of them missing ends the list at this follower.
                int id = folJson.getJSONObject(i).getInt("id");
                String slug = folJson.getJSONObject(i).getString("slug");
                String name = folJson.getJSONObject(i).getString("name");
                String nickname = folJson.getJSONObject(i).getString("nickname");
                String url = folJson.getJSONObject(i).getString("url");
                String role = folJson.getJSONObject(i).getString("role");
                String description = folJson.getJSONObject(i).getString("description");
                User.Follow follow = new User.Follow();
                follow.setId(id);
                follow.setName(name);
                follow.setNickname(nickname);
                follow.setUrl(url);
                follow.setSlug(slug);
                follow.setRole(role);
                follow.setDescription(description);
                follows.add(follow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return follows;
    }
    
    /*authors*/
    public static List<FollowBean> getFollowJson(JSONObject jsonString2){
        List<FollowBean> follows = null;
        try {
            follows = new ArrayList<FollowBean>();
            // Reads the top-level authors array into FollowBean objects. id and followme_count are
            // kept as strings, so a numeric id 7 becomes "7".
            JSONArray folJson = jsonString2.getJSONArray("authors");
            for (int i = 0; i < folJson.length(); i++) {
                String id = folJson.getJSONObject(i).getString("id");
                String avatar= folJson.getJSONObject(i).getString("avatar");
                String nickname = folJson.getJSONObject(i).getString("nickname");
                String role = folJson.getJSONObject(i).getString("role");
                String description = folJson.getJSONObject(i).getString("description");
                String followme_count = folJson.getJSONObject(i).getString("followme_count");
                String poster= folJson.getJSONObject(i).getString("poster");
                FollowBean follow = new FollowBean();
                follow.setId(id);
                follow.setNickname(nickname);
                follow.setAvatar(avatar);
                follow.setRole(role);
                follow.setDescription(description);
                follow.setPoster(poster);
                follow.setFollowme_count(followme_count);
                follows.add(follow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return follows;
    }

    /*follow_Pic*/
    public static List<User.Avtar> getFollowPicJson(JSONObject jsonString2){
        List<User.Avtar> listPics = null;
        try {
            listPics = new ArrayList<User.Avtar>();
            JSONArray folJson = jsonString2.getJSONArray("follow");
            for (int i = 0; i < folJson.length(); i++) {
                // Walks the same follow array as getFollowJson1, so entry i here is the avatar of
                // follower i there while both walks finish. Each avatar object must carry 32, 96
                // and full entries, or the walk stops.
                JSONObject avtarJson = folJson.getJSONObject(i).getJSONObject("avatar");
                String pic_32 = avtarJson.getString("32");
                String pic_96 = avtarJson.getString("96");
                String pic_full = avtarJson.getString("full");
                User.Avtar avtar = new User.Avtar();
                avtar.setPic32(pic_32);
                avtar.setPic96(pic_96);
                avtar.setPicFull(pic_full);
                listPics.add(avtar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listPics;
    }
    
    /*follow.posts*/
    public static List<User.Follow.Postss> getPostssJson(JSONObject jsonString2){
        List<User.Follow.Postss> postsslist = null;
        try {
            postsslist = new ArrayList<User.Follow.Postss>();
            JSONArray folJson = jsonString2.getJSONArray("follow");
            for (int i = 0; i < folJson.length(); i++) {
                // A nested loop appends the posts of every follow element in turn to one flat
                // list, so which follow a post came from is not kept. For example, two follows
                // with 2 and 3 posts give 5 entries.
                JSONArray jsonArray = folJson.getJSONObject(i).getJSONArray("posts");
                for(int j = 0 ;j<jsonArray.length();j++){
                    int id =jsonArray.getJSONObject(j).getInt("id");
                    String title = jsonArray.getJSONObject(j).getString("title");
                    String urlplay = jsonArray.getJSONObject(j).getString("url");
                    String modified = jsonArray.getJSONObject(j).getString("modified");
                    String thumbnail_225X100 = jsonArray.getJSONObject(j).getString("thumbnail_225X100");
                    String follow_count = jsonArray.getJSONObject(j).getString("favorite_count");
                    String comment_count = jsonArray.getJSONObject(j).getString("comment_count");
                    String share_count = jsonArray.getJSONObject(j).getString("share_count");
                    User.Follow.Postss postss = new User.Follow.Postss();
                    postss.setId(id);
                    postss.setTitle(title);
                    postss.setUrl(urlplay);
                    postss.setModified(modified);
                    postss.setThumbnail_225X100(thumbnail_225X100);
                    postss.setFavorite_count(follow_count);
                    postss.setComment_count(comment_count);
                    postss.setShare_count(share_count);
                    postsslist.add(postss);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postsslist;
    }
    /*follow.posts.custom_fields.pageview*/
    public static List<ProductMovieEntity.ProductPage.CustomFields.Pageview> getpageviewJson(JSONObject jsonString2){
        List<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews = null;
        try {
            pageviews = new ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview>();
            JSONArray array = jsonString2.getJSONArray("follow");
            for(int i = 0;i<array.length();i++){
                JSONArray object = array.getJSONObject(i).getJSONArray("posts");
                for(int j = 0 ;j<object.length();j++){
                    // Goes three levels deep: follow[i].posts[j].custom_fields.pageview. Values
                    // are appended in follow order, then post order, then value order, producing
                    // one flat list of strings.
                    JSONArray jsonArray = object.getJSONObject(j).getJSONObject("custom_fields").getJSONArray("pageview");
                    for(int k = 0;k<jsonArray.length();k++){
                        String count = jsonArray.getString(k);
                        ProductMovieEntity.ProductPage.CustomFields.Pageview pageview = new ProductMovieEntity.ProductPage.CustomFields.Pageview();
                        pageview.setCount(count);
                        pageviews.add(pageview);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageviews;
    }
    
    /** 返回我的收藏信息*/
    public static ArrayList<String> getFavritJson(String jsonString2){
        ArrayList<String> list = null;
        try {
            list = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject(jsonString2);
            // Wraps the single status field of the raw reply text in a list. The result holds one
            // string on success and is empty if parsing fails.
            String status = jsonObject.getString("status");
            list.add(status);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** 我的收藏*/
    public static ArrayList<User.Favorite> getJsonFavorite(JSONObject jsonString2) {
        ArrayList<User.Favorite> list = null;
        try {
            list = new ArrayList<User.Favorite>();
             // Reads the top-level posts array into User.Favorite entries. The thumbnail is taken
             // from the poster640-640 key.
             JSONArray array = jsonString2.getJSONArray("posts");
                for(int i = 0;i<array.length();i++){
                    int id = array.getJSONObject(i).getInt("id");
                    String url = array.getJSONObject(i).getString("url");
                    String title = array.getJSONObject(i).getString("title");
                    String thumbnail = array.getJSONObject(i).getString("poster640-640");
                    String favorite_count = array.getJSONObject(i).getString("comment_count");
                    User.Favorite favorite = new User.Favorite();
                    favorite.setId(id);
                    favorite.setThumbnail(thumbnail);
                    favorite.setTitle(title);
                    favorite.setUrl(url);
                    favorite.setFavorite_count(favorite_count);
                    list.add(favorite);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析starArr
     */
    public static ArrayList<Double> getJsonStar(JSONObject jsonString2) {
        ArrayList<Double> list = null;
        try {
            list = new ArrayList<Double>();
            JSONArray array1 = jsonString2.getJSONArray("posts");
            for(int i = 0;i<array1.length();i++){
                // For each post, the custom_fields.difficulty numbers are appended as Doubles. For
                // example, difficulty [3, 4.5] on one post and [2] on the next give 3.0, 4.5, 2.0.
                JSONArray array2 = array1.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("difficulty");
                for(int j = 0 ;j<array2.length();j++){
                    Double star = array2.getDouble(j);
                    list.add(star);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     *#####   个人详情   #####
     */
    public static ArrayList<PeoplePageEntity.PostsEntity> getPeoplePageJson(JSONObject jsonObj) {
        ArrayList<PeoplePageEntity.PostsEntity> entities = null;
        try {
            entities = new ArrayList<PeoplePageEntity.PostsEntity>();
            // Each top-level post becomes a PeoplePageEntity.PostsEntity. The three counts are
            // read with getInt, so a count that is not a number stops the list at that post.
            JSONArray array = jsonObj.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                int id = array.getJSONObject(i).getInt("id");
                String playUrl = array.getJSONObject(i).getString("url");
                String title = array.getJSONObject(i).getString("title");
                String modified = array.getJSONObject(i).getString("modified");
                int comment_count = array.getJSONObject(i).getInt("comment_count");
                int favorite_count = array.getJSONObject(i).getInt("favorite_count");
                int share_count = array.getJSONObject(i).getInt("share_count");
                PeoplePageEntity.PostsEntity entity = new PeoplePageEntity.PostsEntity();
                entity.setId(id);
                entity.setPlayUrl(playUrl);
                entity.setTitle(title);
                entity.setModified(modified);
                entity.setComment_count(comment_count);
                entity.setFavorite_count(favorite_count);
                entity.setShare_count(share_count);
                entities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }
    /**
     *分析评论文件
     */
    public static ArrayList<Comment.Page.Comments> getJsonComment(JSONObject jsonString) {
        ArrayList<Comment.Page.Comments> list = null;
        try {
            list = new ArrayList<Comment.Page.Comments>();
             // Comments are read from page.comments, and parent is read as an int. A comment whose
             // parent is not a number therefore ends the walk.
             JSONArray array = jsonString.getJSONObject("page").getJSONArray("comments");
                for(int i = 0;i<array.length();i++){
                    int id = array.getJSONObject(i).getInt("id");
                    int parent = array.getJSONObject(i).getInt("parent");
                    String name = array.getJSONObject(i).getString("name");
                    String date = array.getJSONObject(i).getString("date");
                    String content = array.getJSONObject(i).getString("content");
                    Comment.Page.Comments comments = new Comment.Page.Comments();
                    comments.setId(id);
                    comments.setParent(parent);
                    comments.setName(name);
                    comments.setDate(date);
                    comments.setContent(content);
                    list.add(comments);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析posts.custom_fields.likeit信息
     */
    public static ArrayList<PeoplePageEntity.PostsEntity.Custom_fields.Likeit> getLikeit(JSONObject jsonString) {
        ArrayList<PeoplePageEntity.PostsEntity.Custom_fields.Likeit> likeits = null;
        try {
            likeits = new ArrayList<PeoplePageEntity.PostsEntity.Custom_fields.Likeit>();
            JSONArray array = jsonString.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // The likeit values of every post's custom_fields are appended in order to one
                // list. get(j).toString() turns numbers into text, so 12 becomes "12".
                JSONArray array2 = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("likeit");
                for(int j = 0 ;j<array2.length();j++){
                    String count = array2.get(j).toString();
                    PeoplePageEntity.PostsEntity.Custom_fields.Likeit likeit = new PeoplePageEntity.PostsEntity.Custom_fields.Likeit();
                    likeit.setCount(count);
                    likeits.add(likeit);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return likeits;
    }
   
   /*求PV数组*/
    public static ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview> getpageview(JSONObject jsonString) {
        ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews = null;
        try {
            pageviews = new ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview>();
            JSONArray array = jsonString.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // Same traversal as getPlaycount, but each value is wrapped in a Pageview object
                // instead of being kept as a bare string.
                JSONArray array2 = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("pageview");
                for(int j = 0 ;j<array2.length();j++){
                    String count = array2.get(j).toString();
                    ProductMovieEntity.ProductPage.CustomFields.Pageview pageview = new ProductMovieEntity.ProductPage.CustomFields.Pageview();
                    pageview.setCount(count);
                    pageviews.add(pageview);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return pageviews;
    }
    
    /*评论人的头像*/
   public static ArrayList<Comment.Page.Comments.Author.Avtar1> getCommentPic(JSONObject jsonString) {
       ArrayList<Comment.Page.Comments.Author.Avtar1> listpic = null;
       try {
           listpic = new ArrayList<Comment.Page.Comments.Author.Avtar1>();
            JSONArray array = jsonString.getJSONObject("page").getJSONArray("comments");
               for(int i = 0;i<array.length();i++){
                   // Reads the author.avatar object of each entry in page.comments. getJsonComment
                   // and getCommentName walk the same array, so index i in all three lists refers
                   // to the same comment while every walk finishes.
                   JSONObject jsonObject = array.getJSONObject(i).getJSONObject("author").getJSONObject("avatar");

                   String pic96 = jsonObject.getString("96");
                   String picfull = jsonObject.getString("full");
                   Comment.Page.Comments.Author.Avtar1 avtar = new Comment.Page.Comments.Author.Avtar1();
                   avtar.setPic96(pic96);
                   avtar.setPicfull(picfull);
                   listpic.add(avtar);
               }
       } catch(Exception e) {
           e.printStackTrace();
       }
       return listpic;
   }

   /*评论人的人名*/
   public static ArrayList<Comment.Page.Comments.Author> getCommentName(JSONObject jsonString) {
       ArrayList<Comment.Page.Comments.Author> listName = null;
       try {
           listName = new ArrayList<Comment.Page.Comments.Author>();
            JSONArray array = jsonString.getJSONObject("page").getJSONArray("comments");
               for(int i = 0;i<array.length();i++){
                   // Only author.name is set on each new Author. The object's other fields are
                   // left as the Author class sets them up.
                   String name = array.getJSONObject(i).getJSONObject("author").getString("name");
                   Comment.Page.Comments.Author avtar = new Comment.Page.Comments.Author();
                   avtar.setName(name);
                   listName.add(avtar);
               }
       } catch(Exception e) {
           e.printStackTrace();
       }
       return listName;
   }
   
   /**
    * 解析likeUrl，解析获得喜欢数量
    */
    public static ArrayList<LikeEntity> getlikeJson(JSONObject jsonString) {
        ArrayList<LikeEntity> likes = null;
        try {
            likes = new  ArrayList<LikeEntity>();
            // The reply carries status and likes at the top level. The result is one LikeEntity,
            // or an empty list when either key is missing or likes is not a number.
            String statu = jsonString.getString("status");
            int like = jsonString.getInt("likes");
            LikeEntity entity = new LikeEntity();
            entity.setLikes(like);
            entity.setStatu(statu);
            likes.add(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return likes;
    }

    /**
     * 取消收藏
     */
    public static String getCancel(JSONObject jsonObject) {
        String state = "";
        try {
            // Same as getLoginJson, but on an already parsed object: it returns result, or the
            // empty string on failure.
            state = jsonObject.getString("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
    /**
     * 我的评论
     */
    public static ArrayList<Mycomment.Discuss> getJsonDiscuss1(JSONObject jsonObject) {
        ArrayList<Mycomment.Discuss> list = null;
        try {
            list = new ArrayList<Mycomment.Discuss>();
            // Reads the top-level comments array. id and post_id are taken as strings, so numeric
            // ids arrive in text form.
            JSONArray array = jsonObject.getJSONArray("comments");
            for(int i = 0;i<array.length();i++){
                String id = array.getJSONObject(i).getString("id");
                String content = array.getJSONObject(i).getString("content");
                String post_id = array.getJSONObject(i).getString("post_id");
                String  post_title = array.getJSONObject(i).getString("post_title");
                String date = array.getJSONObject(i).getString("date");
                Mycomment.Discuss discuss = new Mycomment.Discuss();
                discuss.setId(id);
                discuss.setContent(content);
                discuss.setPost_id(post_id);
                discuss.setPost_title(post_title);
                discuss.setPost_thumbnail("111");

                discuss.setUser_id("222");
                discuss.setAuthor("333");
                discuss.setAuthor_avatar("444");
                discuss.setDate(date);
                list.add(discuss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 我的评论
     */
    public static ArrayList<Mycomment.Discuss> getJsonDiscuss(JSONObject jsonObject) {
        ArrayList<Mycomment.Discuss> list = null;
        try {
            list = new ArrayList<Mycomment.Discuss>();
            // Walks the same comments array as getJsonDiscuss1. This reader also needs parent,
            // post_poster640-640 and an author object with avatar, id, email and nickname on every
            // comment. One missing key ends the list at that comment.
            JSONArray array = jsonObject.getJSONArray("comments");
            for(int i = 0;i<array.length();i++){
                String id = array.getJSONObject(i).getString("id");
                String content = array.getJSONObject(i).getString("content");
                String date = array.getJSONObject(i).getString("date");
                array.getJSONObject(i).getString("parent");
                String post_id = array.getJSONObject(i).getString("post_id");
                String  post_title = array.getJSONObject(i).getString("post_title");
                String  post_poster = array.getJSONObject(i).getString("post_poster640-640");
                String avatar  = array.getJSONObject(i).getJSONObject("author").getString("avatar");
                String userid  = array.getJSONObject(i).getJSONObject("author").getString("id");
                String email  = array.getJSONObject(i).getJSONObject("author").getString("email");
                String name  = array.getJSONObject(i).getJSONObject("author").getString("nickname");
                Mycomment.Discuss discuss = new Mycomment.Discuss();
                // A fresh AuthorInfo is attached before the getAuthorInfo() calls below. Those
                // calls rely on getting this same object back to fill in id, avatar and nickname.
                AuthorInfo authorInfo=new AuthorInfo();
                discuss.setAuthorInfo(authorInfo);
                discuss.setId(id);
                discuss.setContent(content);
                discuss.setPost_id(post_id);
                discuss.setPost_title(post_title);
                // The poster URL is stored twice, as post thumbnail and as post poster, so code
                // reading either field sees the same value.
                discuss.setPost_thumbnail(post_poster);
                discuss.getAuthorInfo().setId(userid);
                discuss.getAuthorInfo().setAvatar(avatar);
                discuss.getAuthorInfo().setNickname(name);
                discuss.setDate(date);
                discuss.setPost_poster(post_poster);
                list.add(discuss);
            }
        } catch(Exception e) {
        e.printStackTrace();
    }
        return list;
}

    /**
     * 化妆品主页productlist 解析产品数组
     */
    public static ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist> getProductlist(JSONObject jsonObject) {
        ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist> product = null;
        try {
            product = new ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist>();
            // Products sit at page.custom_fields.productlist, and each gives an int id and a
            // title. getProductPiclist walks the same array, so its URLs pair with these entries
            // by index.
            JSONArray array = jsonObject.getJSONObject("page").getJSONObject("custom_fields").getJSONArray("productlist");
            for(int i = 0;i<array.length();i++){
                int id = array.getJSONObject(i).getInt("id");
                String title = array.getJSONObject(i).getString("title");
                ProductMovieEntity.ProductPage.CustomFields.Productlist productlist = new ProductMovieEntity.ProductPage.CustomFields.Productlist();
                productlist.setId(id);
                productlist.setTitle(title);
                product.add(productlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return product;
    }
    
    /*从followJson文件中解析 创始人的全部文件继续解析  求出其中的pageview数组信息*/
    public static ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview> getPageviewlist(JSONObject jsonObject) {
        ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews = null;
        try {
            pageviews = new ArrayList<ProductMovieEntity.ProductPage.CustomFields.Pageview>();
            // Same path as getpageviewJson (follow, posts, custom_fields.pageview), producing the
            // same flat list of view counts in text form.
            JSONArray object = jsonObject.getJSONArray("follow");
            for(int i = 0;i<object.length();i++){
                JSONArray array = object.getJSONObject(i).getJSONArray("posts");
                for(int j = 0 ;j<array.length();j++){
                    JSONArray array1 = array.getJSONObject(j).getJSONObject("custom_fields").getJSONArray("pageview");
                    for(int k = 0;k<array1.length();k++){
                        String pageview = array1.get(k).toString();
                        ProductMovieEntity.ProductPage.CustomFields.Pageview pageview2 = new ProductMovieEntity.ProductPage.CustomFields.Pageview();
                        pageview2.setCount(pageview);
                        pageviews.add(pageview2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageviews;
    }

    /**
     *  化妆品主页productlist  解析图片URL
     */
    public static ArrayList<String> getProductPiclist(JSONObject jsonObject) {
        ArrayList<String> picUrls = null;
        try {
            picUrls = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONObject("page").getJSONObject("custom_fields").getJSONArray("productlist");
            for(int i = 0;i<array.length();i++){
                // For each product, the URL is taken from thumbnail_images.full.url. A product
                // without that chain stops the list, which can leave fewer URLs than
                // getProductlist has entries.
                String url = array.getJSONObject(i).getJSONObject("thumbnail_images").getJSONObject("full").getString("url");
                picUrls.add(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picUrls;
    }
    /**
     * product
     */
     public static ArrayList<User.Product> getProduct(JSONObject jsonObject) {
         ArrayList<User.Product> list = null;
         try {
             list = new ArrayList<User.Product>();
             // Each top-level post gives a User.Product. id, poster, category and title are all
             // read as strings, and the poster value is stored with setPlayUrl.
             JSONArray array = jsonObject.getJSONArray("posts");
             for(int i = 0;i<array.length();i++){
                 String id = array.getJSONObject(i).getString("id");
                 String playurl = array.getJSONObject(i).getString("poster");
                 String category = array.getJSONObject(i).getString("category");
                 String title = array.getJSONObject(i).getString("title");
                 User.Product product = new User.Product();
                 product.setPlayid(id);
                 product.setPlayUrl(playurl);
                 product.setCategory(category);
                 product.setTitle(title);
                 list.add(product);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
         return list;
     }
    /**
     * product_pic
     */
     public static ArrayList<String> getProductPic(JSONObject jsonObject) {
         ArrayList<String> listpic = null;
         try {
             listpic = new ArrayList<String>();
             // Reads a top-level product array, a different key from the posts array that
             // getProduct walks, so the two results need not line up.
             JSONArray array = jsonObject.getJSONArray("product");
             for(int i = 0;i<array.length();i++){
                 String picurl = array.getJSONObject(i).getJSONObject("thumbnail_images").getJSONObject("full").getString("url");
                 listpic.add(picurl);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
         return listpic;
     }
    
     
     /*
     * MyPublish posts
     * */
    public static ArrayList<MyPublishEntity.PostsPublish> getPostsPublish(JSONObject jsonObject) {
        ArrayList<MyPublishEntity.PostsPublish> list = null;
        try {
            list = new ArrayList<MyPublishEntity.PostsPublish>();
            // Each top-level post becomes a PostsPublish. The three counts are ints, so a count
            // that is not a number ends the list at that post.
            JSONArray array = jsonObject.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                int id = array.getJSONObject(i).getInt("id");
                String playUrl = array.getJSONObject(i).getString("url").toString();
                String title = array.getJSONObject(i).getString("title").toString();
                String modified = array.getJSONObject(i).getString("modified").toString();
                int comment_count = array.getJSONObject(i).getInt("comment_count");
                int share_count = array.getJSONObject(i).getInt("share_count");
                int favorite_count = array.getJSONObject(i).getInt("favorite_count");
                String thumbnail_225X100 = array.getJSONObject(i).getString("thumbnail_225X100").toString();
                MyPublishEntity.PostsPublish publish = new MyPublishEntity.PostsPublish();
                publish.setId(id);
                publish.setPlayUrl(playUrl);
                publish.setTitle(title);
                publish.setModified(modified);
                publish.setFavorite_count(favorite_count);
                publish.setComment_count(comment_count);
                publish.setShare_count(share_count);
                publish.setThumbnail_225X100(thumbnail_225X100);
                list.add(publish);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
    
    
    /*
     * 解析...Mypublish Author
     * */
    public static ArrayList<Comment.Page.Comments.Author> getAuthor(JSONObject jsonObject) {
        ArrayList<Comment.Page.Comments.Author> list = null;
        try {
            list = new ArrayList<Comment.Page.Comments.Author>();
            // Walks the same posts array as getPostsPublish and keeps only author.nickname. Entry
            // i is the author of post i while both walks finish.
            JSONArray array = jsonObject.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                String nickname = array.getJSONObject(i).getJSONObject("author").getString("nickname");
                Comment.Page.Comments.Author author = new Comment.Page.Comments.Author();
                author.setNickname(nickname);
                list.add(author);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

     /*
     * 解析...MyPostspublish---Author.avatar
     * */
    public static ArrayList<MyPublishEntity.PostsPublish.Author.Avatar> getAvatar(JSONObject jsonObject) {
        ArrayList<MyPublishEntity.PostsPublish.Author.Avatar> list = null;
        try {
            list = new ArrayList<MyPublishEntity.PostsPublish.Author.Avatar>();
            // Takes the "96" entry of each post's author.avatar, one string per post, in the same
            // order as getPostsPublish and getAuthor.
            JSONArray array = jsonObject.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                String pic_96 = array.getJSONObject(i).getJSONObject("author").getJSONObject("avatar").getString("96");
                MyPublishEntity.PostsPublish.Author.Avatar avatar = new MyPublishEntity.PostsPublish.Author.Avatar();
                avatar.setPic_96(pic_96);
                list.add(avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

     /*
     * 解析...posts.custom_fields.pageview
     * */
    public static ArrayList<String> getPlaycount(JSONObject jsonObject) {
        ArrayList<String> Playcount = null;
        try {
            Playcount = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // Flattens every post's custom_fields.pageview into one list of strings. For
                // example, ["35"] and ["7"] give "35", "7". Index i matches post i only when each
                // post holds one value.
                JSONArray jsonArray = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("pageview");
                for(int j = 0;j<jsonArray.length();j++){
                    String count = jsonArray.get(j).toString();
                    Playcount.add(count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Playcount;
    }

    /*
     * 解析...MyPublishLike
     * */
    public static ArrayList<String> getLikePublish(JSONObject jsonObject) {
        ArrayList<String> like_count = null;
        try {
            like_count = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // Same flattening, applied to custom_fields.likeit, so the like counts of all
                // posts appear one after another in post order.
                JSONArray jsonArray = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("likeit");
                for(int j = 0;j<jsonArray.length();j++){
                    String count = jsonArray.get(j).toString();
                    like_count.add(count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return like_count;
    }

     /*
     * 解析...MyMakeup
     * */
    public static ArrayList<MyMakeUpEntity.PostsMyMakeup> getMymakeupJson(JSONObject jsonObject) {
        ArrayList<MyMakeUpEntity.PostsMyMakeup> list = null;
        try {
            list = new ArrayList<MyMakeUpEntity.PostsMyMakeup>();
            // The makeup posts sit under my.posts rather than at the top level. Each gives id,
            // url, content, modified and an int comment_count.
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                int id = array.getJSONObject(i).getInt("id");
                String tieUrl = array.getJSONObject(i).getString("url");
                String  content = array.getJSONObject(i).getString("content");
                String modified = array.getJSONObject(i).getString("modified");
                int  comment_count = array.getJSONObject(i).getInt("comment_count");
                MyMakeUpEntity.PostsMyMakeup myMakeup = new MyMakeUpEntity.PostsMyMakeup();
                myMakeup.setId(id);
                myMakeup.setUrl(tieUrl);
                myMakeup.setContent(content);
                myMakeup.setModified(modified);
                myMakeup.setComment_count(comment_count);
                list.add(myMakeup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /*
     * 解析..MymakeupAuthor
     * */
    public static ArrayList<String> getMymakeupAuthorJson(JSONObject jsonObject) {
        ArrayList<String> list = null;
        try {
            list = new ArrayList<String>();
            // Walks my.posts like getMymakeupJson and keeps author.nickname, one string per post.
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                String nickname = array.getJSONObject(i).getJSONObject("author").getString("nickname");
                list.add(nickname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
/*
     * 解析..MymakeupAvatar
     * */
    public static ArrayList<String> getMymakeupAvatarJson(JSONObject jsonObject) {
        ArrayList<String> list = null;
        try {
            list = new ArrayList<String>();
            // Reads the "96" entry of author.avatar for each my.posts entry, one per post and in
            // the same order.
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                String pic = array.getJSONObject(i).getJSONObject("author").getJSONObject("avatar").getString("96");
                list.add(pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
/*
     * 解析...MymakeupParentPost
     * */
    public static ArrayList<MyMakeUpEntity.PostsMyMakeup.ParentPost> getMymakeupPlayJson(JSONObject jsonObject) {
        ArrayList<MyMakeUpEntity.PostsMyMakeup.ParentPost> list = null;
        try {
            list = new ArrayList<MyMakeUpEntity.PostsMyMakeup.ParentPost>();
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // Each post must have a parentPost object. Its id is read as a string, while
                // getMymakeupJson reads the post's own id as an int.
                JSONObject object = array.getJSONObject(i).getJSONObject("parentPost");
                String posttitle = object.getString("post_title");
                String id = object.getString("id");
                String  url = object.getString("url");
                MyMakeUpEntity.PostsMyMakeup.ParentPost post = new MyMakeUpEntity.PostsMyMakeup.ParentPost();
                post.setId(id);
                post.setPost_title(posttitle);
                post.setUrl(url);
                list.add(post);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

/*
     * 解析...MymakeupPic
     * */
    public static ArrayList<String> getMymakeupPic(JSONObject jsonObject) {
        ArrayList<String> list = null;
        try {
            list = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                JSONArray array2 = array.getJSONObject(i).getJSONArray("attachments");
                for(int j = 0;j<array2.length();j++){
                    // Every attachment of every post contributes its images.large.url. The list
                    // length is the total attachment count and post boundaries are not kept; for
                    // example, posts with 3 and 1 attachments give 4 URLs.
                    String picUrl = array2.getJSONObject(j).getJSONObject("images").getJSONObject("large").getString("url");
                    list.add(picUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
    
    
    
/*
     * 解析...MymakeupLike
     * */
    public static ArrayList<String> getMymakeupLike(JSONObject jsonObject) {
        ArrayList<String> counts = null;
        try {
            counts = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONObject("my").getJSONArray("posts");
            for(int i = 0;i<array.length();i++){
                // Collects the likeit values under my.posts[i].custom_fields, flattened in post
                // order as strings.
                JSONArray array2 = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("likeit");
                for(int j = 0 ;j<array2.length();j++){
                    String count = array2.get(j).toString();
                    counts.add(count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counts;
    }
/*
     * 
     * 此电影为配套产品使用  而不是首页
     * 解析page.productin信息
     * */
    public static ArrayList<ProductMovieEntity.ProductPage> getProductMovie(JSONObject jsonObject) {
        ArrayList<ProductMovieEntity.ProductPage> list = null;
        try {
            list = new ArrayList<ProductMovieEntity.ProductPage>();
            // Reads page.productin. Each entry gives an int id, url and title strings, and the
            // value under the thumbnail_225X100 key.
            JSONArray array = jsonObject.getJSONObject("page").getJSONArray("productin");
            for(int i = 0;i<array.length();i++){
                int id = array.getJSONObject(i).getInt("id");
                String url = array.getJSONObject(i).getString("url");
                String title = array.getJSONObject(i).getString("title");
                String thumbnail_16X9 = array.getJSONObject(i).getString("thumbnail_225X100");
                ProductMovieEntity.ProductPage page = new ProductMovieEntity.ProductPage();
                page.setThumbnail_16X9(thumbnail_16X9);
                page.setId(id);
                page.setPlayUrl(url);
                page.setTitle(title);
                list.add(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
/*
     * 解析productin.custom_fields.difficulty信息
     * */
    public static ArrayList<String> getProductMovieLevel(JSONObject jsonObject) {
        ArrayList<String> levelcounts = null;
        try {
            levelcounts = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONObject("page").getJSONArray("productin");
            for(int i = 0;i<array.length();i++){
                // Flattens productin[i].custom_fields.difficulty as strings. Unlike getJsonStar,
                // these values are not converted to numbers, so 3.5 arrives as "3.5".
                JSONArray array2 = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("difficulty");
                for(int j = 0 ;j<array2.length();j++){
                    String count = array2.get(j).toString();
                    levelcounts.add(count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return levelcounts;
    }
    
    /*
     * 解析productin.custom_fields.pageview信息
     * */
    public static ArrayList<String> getProductMoviePageview(JSONObject jsonObject) {
        ArrayList<String> pagecounts = null;
        try {
            pagecounts = new ArrayList<String>();
            JSONArray array = jsonObject.getJSONObject("page").getJSONArray("productin");
            for(int i = 0;i<array.length();i++){
                // Same walk for pageview. Results follow productin order, then the order of values
                // within each item.
                JSONArray array2 = array.getJSONObject(i).getJSONObject("custom_fields").getJSONArray("pageview");
                for(int j = 0 ;j<array2.length();j++){
                    String count = array2.get(j).toString();
                    pagecounts.add(count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pagecounts;
    }
}
