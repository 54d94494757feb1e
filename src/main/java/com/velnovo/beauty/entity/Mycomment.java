/*
 * Holds entries of the user's comment list. Discuss keeps a comment's id, text and date, the post
 * it belongs to, the user id, the author name and avatar, and an AuthorInfo object. Every id here
 * is a String, and only some fields can be read back.
 */
package com.velnovo.beauty.entity;

import com.velnovo.beauty.bean.AuthorInfo;

/**
 * 我的评论 json
 */
public class Mycomment {

	public static class Discuss {
		private String id;
		private String content;
		private String date;
		private String post_id;
		private String post_title;
		private String post_thumbnail;
		private String post_poster;
		private String user_id;
		private String author;
		private String author_avatar;
		/**
		 * The only field that is not a String. It is set separately from the flat author and
		 * author_avatar strings, and nothing here keeps them in sync.
		 */
		private AuthorInfo authorInfo;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		/**
		 * post_id, post_thumbnail, post_poster, user_id and author_avatar are write-only: they
		 * have setters but no getters.
		 */
		public void setPost_id(String post_id) {
			this.post_id = post_id;
		}

		public String getPost_title() {
			return post_title;
		}

		public void setPost_title(String post_title) {
			this.post_title = post_title;
		}

		public void setPost_thumbnail(String post_thumbnail) {
			this.post_thumbnail = post_thumbnail;
		}

		public void setPost_poster(String post_poster) {
			this.post_poster = post_poster;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getAuthor() {
			return author;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setAuthor_avatar(String author_avatar) {
			this.author_avatar = author_avatar;
		}

		public AuthorInfo getAuthorInfo() {
			return authorInfo;
		}

		public void setAuthorInfo(AuthorInfo authorInfo) {
			this.authorInfo = authorInfo;
		}
	}
}
