/*
 * Holders for my-makeup JSON. PostsMyMakeup has one post's id, URL, content, modification time and
 * comment count. The nested ParentPost holds the post it refers to, by id, title and URL.
 */
package com.velnovo.beauty.entity;

/**
 * 我的妆容 json
 */
public class MyMakeUpEntity {

	public static class PostsMyMakeup {
		private int id;
		private String url;
		private String content;
		private String modified;
		/**
		 * The comment count defaults to 0 until setComment_count is called.
		 */
		private int comment_count;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public int getComment_count() {
			return comment_count;
		}

		public void setComment_count(int comment_count) {
			this.comment_count = comment_count;
		}

		/**
		 * Not linked from PostsMyMakeup by any field, so callers hold the two objects side by
		 * side.
		 */
		public static class ParentPost {
			/**
			 * This id is a String, while the outer post id is an int, so matching them needs a
			 * conversion.
			 */
			private String id;
			private String post_title;
			private String url;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getPost_title() {
				return post_title;
			}

			public void setPost_title(String post_title) {
				this.post_title = post_title;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
