/*
 * Holders for my-posts JSON. PostsPublish describes one published post with title, modification
 * time, play URL, thumbnail, and comment, favorite and share counts. Author.Avatar nests a single
 * avatar URL.
 */
package com.velnovo.beauty.entity;

/**
 * 我的发布 json
 */
public class MyPublishEntity {

	public static class PostsPublish {
		private int id;
		private String title;
		private String modified;
		private String playUrl;
		private String thumbnail_225X100;
		private int comment_count;
		private int favorite_count;
		/**
		 * share_count has a setter but no getter, unlike the comment and favorite counts.
		 */
		private int share_count;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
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

		public String getPlayUrl() {
			return playUrl;
		}

		public void setPlayUrl(String playUrl) {
			this.playUrl = playUrl;
		}

		public String getThumbnail_225X100() {
			return thumbnail_225X100;
		}

		public void setThumbnail_225X100(String thumbnail_225X100) {
			this.thumbnail_225X100 = thumbnail_225X100;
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
		 * Author declares no fields of its own and only nests Avatar.
		 */
		public static class Author {
			public static class Avatar {
				private String pic_96;

				/**
				 * The avatar URL can be set but not read through this class.
				 */
				public void setPic_96(String pic_96) {
					this.pic_96 = pic_96;
				}
			}
		}
	}
}
