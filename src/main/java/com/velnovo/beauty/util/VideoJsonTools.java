/*
 * Reads fields of the "page" object in a video JSON response: modification time, play URL, author
 * avatar, and the "video" array split into its first element and the rest. getVideoJson and
 * getImageListJson both start at index 1, so their lists line up by index when neither stops
 * early, pairing each video with the first image in its "imglist". Every method catches and prints
 * exceptions. String getters then return an empty string, and list getters return the entries
 * built so far.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.VideoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoJsonTools {

	/**
	 * 获取修改时间
	 */
	public static String getModified(JSONObject jsonObj) {
		// Stays empty if "page" or "modified" is absent.
		String modified = "";

		try {
			modified = jsonObj.getJSONObject("page").getString("modified");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return modified;
	}

	/**
	 * 获取视频地址
	 */
	public static String getPlayUrl(JSONObject jsonObj) {
		String url = "";
		try {
			url = jsonObj.getJSONObject("page").getString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * 获取第一个视频的信息，每项都取自第一个视频
	 */
	public static ArrayList<VideoEntity.Page.Videos> getVideo0Json(JSONObject jsonObject) {
		ArrayList<VideoEntity.Page.Videos> mList = null;
		try {
			mList = new ArrayList<VideoEntity.Page.Videos>();
			JSONArray array = jsonObject.getJSONObject("page").getJSONArray(
					"video");
			// Every pass reads element 0, so a three-element array yields three identical entries
			// built from the first video. An empty array yields an empty list.
			for (int i = 0; i < array.length(); i++) {
				String title = array.getJSONObject(0).getString("title")
						.toString();
				String myUrl = array.getJSONObject(0).getString("url")
						.toString();
				String tip = array.getJSONObject(0).getString("tip").toString();
				VideoEntity.Page.Videos video = new VideoEntity.Page.Videos();
				video.setTitle(title);
				video.setPlayUrl(myUrl);
				video.setTip(tip);
				mList.add(video);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	/**
	 * 获取从第二个起的视频列表
	 */
	public static ArrayList<VideoEntity.Page.Videos> getVideoJson(JSONObject jsonObject) {
		ArrayList<VideoEntity.Page.Videos> mList = null;
		try {
			mList = new ArrayList<VideoEntity.Page.Videos>();
			JSONArray array = jsonObject.getJSONObject("page").getJSONArray(
					"video");
			// Starting at 1 skips the first video, which getVideo0Json reads, so a one-element
			// array gives an empty list.
			for (int i = 1; i < array.length(); i++) {
				String title = array.getJSONObject(i).getString("title")
						.toString();
				String myUrl = array.getJSONObject(i).getString("url")
						.toString();
				String tip = array.getJSONObject(i).getString("tip").toString();
				VideoEntity.Page.Videos video = new VideoEntity.Page.Videos();
				video.setTitle(title);
				video.setPlayUrl(myUrl);
				video.setTip(tip);
				mList.add(video);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	public static ArrayList<VideoEntity.Page.Videos.ImageList> getImageListJson(JSONObject jsonObject) {
		ArrayList<VideoEntity.Page.Videos.ImageList> mList = null;

		try {
			mList = new ArrayList<VideoEntity.Page.Videos.ImageList>();
			JSONArray array = jsonObject.getJSONObject("page").getJSONArray(
					"video");
			for (int i = 1; i < array.length(); i++) {
				// Takes only the first image of each video's "imglist". An empty or missing
				// imglist throws, which ends the loop and keeps the earlier entries.
				JSONObject obj = array.getJSONObject(i).getJSONArray("imglist")
						.getJSONObject(0);
				String time = obj.getString("time");
				String url = obj.getString("url");
				VideoEntity.Page.Videos.ImageList list = new VideoEntity.Page.Videos.ImageList();
				list.setUrl(url);
				list.setTime(time);
				mList.add(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	/**
	 * Returns the avatar URL under the key "96" of page.author.avatar, or the empty string if any
	 * level is missing.
	 */
	public static String getAuthorPicJson(JSONObject jsonObj) {
		String pic = "";
		try {
			pic = jsonObj.getJSONObject("page").getJSONObject("author")
					.getJSONObject("avatar").getString("96");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pic;

	}
}
