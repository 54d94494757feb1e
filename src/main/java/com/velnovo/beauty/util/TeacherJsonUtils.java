/*
 * Turns a JSON response into lists of tag, author and avatar beans. Each method reads one array,
 * "tags" or "authors", and copies fixed fields of every element into a new bean. The list is
 * created before anything is read, so callers never get null. An error is printed rather than
 * thrown, and the list keeps whatever was added before the failure.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.Teach;
import com.velnovo.beauty.entity.Teacher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherJsonUtils {

	/**
	 * A missing "tags" array returns an empty list. If an element lacks "slug", "title", "image"
	 * or "color", the loop stops there and keeps the tags already added.
	 */
	public static List<Teach.Tags> getTeachJson(JSONObject jsonOb) {
		List<Teach.Tags> list = null;
		try {
			list = new ArrayList<Teach.Tags>();
			JSONArray jsonArray = jsonOb.getJSONArray("tags");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemObj = jsonArray.getJSONObject(i);
				String slug = itemObj.getString("slug");
				String title = itemObj.getString("title");
				String img = itemObj.getString("image");
				String color = itemObj.getString("color");
				Teach.Tags tags = new Teach.Tags();
				tags.setSlug(slug);
				tags.setTitle(title);
				tags.setColor(color);
				tags.setImg(img);
				list.add(tags);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<Teacher.Author> getTeacherJson(JSONObject jsonOb) {
		List<Teacher.Author> list = null;
		try {
			list = new ArrayList<Teacher.Author>();
			JSONArray jsonArray = jsonOb.getJSONArray("authors");
			for (int i = 0; i < jsonArray.length(); i++) {
				// Casting get(i) throws for a non-object element; like a missing "id" or "url",
				// this ends the loop and is caught below.
				JSONObject itemObj = (JSONObject) jsonArray.get(i);
				int id = itemObj.getInt("id");
				String slug = itemObj.getString("slug");
				String name = itemObj.getString("name");
				String img = itemObj.getString("url");
				Teacher.Author author = new Teacher.Author();
				author.setId(id);
				author.setSlug(slug);
				author.setName(name);
				author.setUrl(img);
				list.add(author);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Reads the same "authors" array as getTeacherJson, so the two lists line up by index when
	 * neither stops early. Each entry keeps only the avatar URL stored under the key "96".
	 */
	public static List<Teacher.Author.Avtar> getAvtarJson(JSONObject jsonOb) {
		List<Teacher.Author.Avtar> list = null;
		try {
			list = new ArrayList<Teacher.Author.Avtar>();
			JSONArray array = jsonOb.getJSONArray("authors");
			for (int i = 0; i < array.length(); i++) {
				String url_96 = array.getJSONObject(i).getJSONObject("avatar")
						.getString("96");
				Teacher.Author.Avtar pic = new Teacher.Author.Avtar();
				pic.setUrl_96(url_96);
				list.add(pic);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
