/*
 * Turns sections of an already parsed home-page JSON object into lists of entity objects, one
 * static method per top-level key such as special, top, category, posts, editor, author and tag.
 * Each method reads only its own key from the object it is given, so a caller can pass one
 * response to several of them in any order. Array sections yield one entity per element, while the
 * single-object sections and the paging counters yield a one-element list. The special and top
 * parsers catch every exception and return what they built so far; the rest let parsing failures
 * reach the caller.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.HomeAuthorEntity;
import com.velnovo.beauty.entity.HomeCategoryEntity;
import com.velnovo.beauty.entity.HomeEditorEntity;
import com.velnovo.beauty.entity.HomeEntity;
import com.velnovo.beauty.entity.HomePostsEntity;
import com.velnovo.beauty.entity.HomeSpecialEntity;
import com.velnovo.beauty.entity.HomeTagEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * <pre>
 *     desc  : 首页数据解析
 * </pre>
 */

public class HomeJson {
    // 截取Slide数据并封装成对象
    public static ArrayList<HomeSpecialEntity> getHomeSpecialAll(JSONObject json) throws Exception {
        // Builds one entity per element of the special array. Any failure, such as a missing key
        // or a non-object element, is printed and the list built up to that point is returned.
        // With three elements and a bad second one, the caller gets one entity and no exception.
        int id;
        String title;
        String poster;
        ArrayList<HomeSpecialEntity> listSpecial = new ArrayList<HomeSpecialEntity>();
        try {
            JSONArray jsonArray  = json.getJSONArray("special");

            for (int i = 0; i < jsonArray.length() ; i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                // The id is read through a second lookup of the same element, so it comes from the
                // same object as the cast above.
                id = jsonArray.getJSONObject(i).getInt("id");
                title = object.getString("title").toString();
                poster = object.getString("poster").toString();
                HomeSpecialEntity special = new HomeSpecialEntity();
                special.setId(id);
                special.setTitle(title);
                special.setPoster(poster);
                listSpecial.add(special);
            }

            return listSpecial;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listSpecial;
    }

    // 截取banner数据并封装成对象
    public static ArrayList<HomeSpecialEntity> getFirstTopAll(JSONObject json) throws Exception {
        // Follows the special parser but walks the top array and also copies tag into each entity.
        // Failures likewise return the partial list instead of throwing.
        int id;
        String title;
        String poster;
        String tag;

        ArrayList<HomeSpecialEntity> listTop = new ArrayList<HomeSpecialEntity>();
        try {
            JSONArray jsonArray  = json.getJSONArray("top");

            for (int i = 0; i < jsonArray.length() ; i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                id = jsonArray.getJSONObject(i).getInt("id");
                title = object.getString("title").toString();
                poster = object.getString("poster").toString();
                tag = object.getString("tag").toString();
                HomeSpecialEntity top = new HomeSpecialEntity();
                top.setId(id);
                top.setTitle(title);
                top.setPoster(poster);
                top.setTag(tag);
                listTop.add(top);
            }

            return listTop;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listTop;
    }

    // 截取status、count_total、count、pages数据并封装成对象
    public static ArrayList<HomeEntity> getHomeEntityAll(JSONObject json) throws Exception {
        // Reads the four paging fields straight from the top level and wraps them in a
        // single-entity list. A missing or non-numeric field throws to the caller, and no list is
        // returned.
        String status;
        int count_total;
        int count;
        int pages;
        ArrayList<HomeEntity> listEntity = new ArrayList<HomeEntity>();
        status = json.getString("status");
        count_total = json.getInt("count_total");
        count = json.getInt("count");
        pages = json.getInt("pages");

        HomeEntity homeEntity = new HomeEntity();
        homeEntity.setStatus(status);
        homeEntity.setCount_total(count_total);
        homeEntity.setCount(count);
        homeEntity.setPages(pages);
        listEntity.add(homeEntity);
        return listEntity;
    }

    // 截取分类数据并封装成对象
    public static ArrayList<HomeCategoryEntity> getHomeCategoryAll(JSONObject json) throws Exception {
        // Makes one category entity per element of the category array, in array order. An empty
        // array gives an empty list, and any bad element throws, discarding the earlier entries.
        int id;
        String title;
        String slug;
        ArrayList<HomeCategoryEntity> listCategory = new ArrayList<HomeCategoryEntity>();
        JSONArray jsonArray  = json.getJSONArray("category");
        for (int i = 0; i < jsonArray.length(); i++) {
            id = jsonArray.getJSONObject(i).getInt("id");
            title = jsonArray.getJSONObject(i).getString("title").toString();
            slug = jsonArray.getJSONObject(i).getString("slug").toString();
            HomeCategoryEntity homeCategoryEntity = new HomeCategoryEntity();
            homeCategoryEntity.setId(id);
            homeCategoryEntity.setTitle(title);
            homeCategoryEntity.setSlug(slug);
            listCategory.add(homeCategoryEntity);
        }
        return listCategory;
    }

    // 精选帖子数据并封装成对象
    public static ArrayList<HomePostsEntity> getHomePostsAll(JSONObject json) throws Exception {
        // Copies seven fields of each posts element and reads difficulty as a double so fractional
        // values survive; poster is stored as posterpic. Every field is required, so one element
        // lacking, say, poster_225X100 makes the whole call throw.
        int id;
        String title;
        String posterpic;
        double difficulty;
        String datetime;
        String pageview;
        String poster_225X100;
        ArrayList<HomePostsEntity> listPosts = new ArrayList<HomePostsEntity>();

        JSONArray jsonArray  = json.getJSONArray("posts");
        for (int i = 0; i < jsonArray.length(); i++) {
            id = jsonArray.getJSONObject(i).getInt("id");
            title = jsonArray.getJSONObject(i).getString("title").toString();
            posterpic = jsonArray.getJSONObject(i).getString("poster").toString();
            difficulty = jsonArray.getJSONObject(i).getDouble("difficulty");
            datetime = jsonArray.getJSONObject(i).getString("datetime").toString();
            pageview = jsonArray.getJSONObject(i).getString("pageview").toString();
            poster_225X100 = jsonArray.getJSONObject(i).getString("poster_225X100").toString();
            HomePostsEntity homePostsEntity = new HomePostsEntity();
            homePostsEntity.setId(id);
            homePostsEntity.setTitle(title);
            homePostsEntity.setPosterpic(posterpic);
            homePostsEntity.setDifficulty(difficulty);
            homePostsEntity.setDatetime(datetime);
            homePostsEntity.setPageview(pageview);
            homePostsEntity.setPoster_225x100(poster_225X100);
            listPosts.add(homePostsEntity);
        }
        return listPosts;
    }

    // 截取奇数帖子数据并封装成对象
    public static ArrayList<HomePostsEntity> getHomePostsAll1(JSONObject json) throws Exception {
        // Only level is read beyond id, title and poster. Elements at skipped indices are never
        // inspected, so they may lack these keys.
        int id;
        String title;
        String posterpic;
        int level;
        ArrayList<HomePostsEntity> listPosts1 = new ArrayList<HomePostsEntity>();

        JSONArray jsonArray  = json.getJSONArray("posts");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Keeps posts at even indices: with five posts that is indices 0, 2 and 4, giving
            // three entities. Together with getHomePostsAll2, which keeps 1 and 3, every post
            // lands in exactly one of the two lists.
            if (i%2==0){
                id = jsonArray.getJSONObject(i).getInt("id");
                title = jsonArray.getJSONObject(i).getString("title").toString();
                posterpic = jsonArray.getJSONObject(i).getString("poster").toString();
                level = jsonArray.getJSONObject(i).getInt("level");
                HomePostsEntity homePostsEntity = new HomePostsEntity();
                homePostsEntity.setId(id);
                homePostsEntity.setTitle(title);
                homePostsEntity.setPosterpic(posterpic);
                homePostsEntity.setLevel(level);
                listPosts1.add(homePostsEntity);
            }
        }
        return listPosts1;
    }

    // 截取偶数帖子数据并封装成对象
    public static ArrayList<HomePostsEntity> getHomePostsAll2(JSONObject json) throws Exception {
        int id;
        String title;
        String posterpic;
        int level;

        ArrayList<HomePostsEntity> listPosts2 = new ArrayList<HomePostsEntity>();

        JSONArray jsonArray  = json.getJSONArray("posts");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Keeps odd indices only, the complement of the filter in getHomePostsAll1, so a
            // single-post array gives an empty list here.
            if (i%2!=0){
                id = jsonArray.getJSONObject(i).getInt("id");
                title = jsonArray.getJSONObject(i).getString("title").toString();
                posterpic = jsonArray.getJSONObject(i).getString("poster").toString();
                level = jsonArray.getJSONObject(i).getInt("level");
                HomePostsEntity homePostsEntity = new HomePostsEntity();
                homePostsEntity.setId(id);
                homePostsEntity.setTitle(title);
                homePostsEntity.setPosterpic(posterpic);
                homePostsEntity.setLevel(level);
                listPosts2.add(homePostsEntity);
            }
        }
        return listPosts2;
    }

    // 截取预告数据并封装成对象
    public static ArrayList<HomeEditorEntity> getHomeEditorAll(JSONObject json) throws Exception {
        // editor is a single object, not an array, so the call either returns exactly one entity
        // holding its img value or throws.
        String img;
        ArrayList<HomeEditorEntity> listEditor = new ArrayList<HomeEditorEntity>();

        JSONObject jsonObject= json.getJSONObject("editor");
        img =jsonObject.getString("img").toString();
        HomeEditorEntity homeEditorEntity = new HomeEditorEntity();
        homeEditorEntity.setImgUrl(img);
        listEditor.add(homeEditorEntity);
        return listEditor;
    }

    // 截取主编栏数据并封装成对象
    public static ArrayList<HomeAuthorEntity> getHomeAuthorAll(JSONObject json) throws Exception {
        // Has the same shape as the editor parser, reading img from the author object into imgurl.
        String imgurl;
        ArrayList<HomeAuthorEntity> listAuthor = new ArrayList<HomeAuthorEntity>();

        JSONObject jsonObject = json.getJSONObject("author");
        imgurl = jsonObject.getString("img").toString();
        HomeAuthorEntity homeAuthorEntity = new HomeAuthorEntity();
        homeAuthorEntity.setImgurl(imgurl);
        listAuthor.add(homeAuthorEntity);
        return listAuthor;
    }

    // 截取标签数据并封装成对象
    public static ArrayList<HomeTagEntity> getHomeTagAll(JSONObject json) throws Exception {

        // Makes one tag entity per element, and each element needs id, slug, title and poster. A
        // missing key in any element throws, and the list is dropped.
        ArrayList<HomeTagEntity> listTag = new ArrayList<HomeTagEntity>();

        JSONArray jsonArray = json.getJSONArray("tag");
        for (int i = 0; i < jsonArray.length(); i++) {
                int id = jsonArray.getJSONObject(i).getInt("id");
                String slug = jsonArray.getJSONObject(i).getString("slug");
                String title = jsonArray.getJSONObject(i).getString("title");
                String poster = jsonArray.getJSONObject(i).getString("poster");
                HomeTagEntity homePostsEntity = new HomeTagEntity();
                homePostsEntity.setId(id);
                homePostsEntity.setSlug(slug);
                homePostsEntity.setTitle(title);
                homePostsEntity.setPoster(poster);
            listTag.add(homePostsEntity);
            }
        return listTag;
    }
}
