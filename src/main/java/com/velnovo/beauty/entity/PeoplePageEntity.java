/*
 * Holders for a personal page's JSON. PostsEntity describes one post with play URL, title,
 * modification time, and comment, favorite and share counts. Custom_fields.Likeit carries a like
 * count as text.
 */
package com.velnovo.beauty.entity;

/**
 * 个人主页 json
 */
public class PeoplePageEntity {

	public static class PostsEntity {
		private int id;
		private String playUrl;
		private String title;
		private String modified;
		private int comment_count;
		private int favorite_count;
		/**
		 * share_count can be set but has no getter, unlike the other two counts, which read 0
		 * until set.
		 */
		private int share_count;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPlayUrl() {
			return playUrl;
		}

		public void setPlayUrl(String playUrl) {
			this.playUrl = playUrl;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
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

		public int getFavorite_count() {
			return favorite_count;
		}

		public void setFavorite_count(int favorite_count) {
			this.favorite_count = favorite_count;
		}

		public void setShare_count(int share_count) {
			this.share_count = share_count;
		}

		/**
		 * Custom_fields declares no fields itself and only nests Likeit.
		 */
		public static class Custom_fields {
			public static class Likeit {
				/**
				 * The like count is a String here, while the post's other counts are ints.
				 */
				private String count;

				public String getCount() {
					return count;
				}

				public void setCount(String count) {
					this.count = count;
				}
			}
		}
	}
}
