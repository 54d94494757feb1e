/*
 * Data holders for user-related JSON lists (follows, favorites, the beauty box), each nested class
 * a plain bean with no behavior, filled through setters and read through getters. Counts such as
 * favorite, comment and share are kept as strings just as received, so any arithmetic on them
 * needs parsing first. Follow nests Postss for the posts listed under a followed user, but as a
 * static class Postss holds no reference to its Follow.
 */
package com.velnovo.beauty.entity;

/**
 * 用户 json (关注, 收藏, 美妆盒)
 */
public class User {

	/**
	 * Avatar image urls at three sizes, each a plain string that stays null until set.
	 */
	public static class Avtar {
		private String pic32;
		private String pic96;
		private String picFull;

		public void setPic32(String pic32) {
			this.pic32 = pic32;
		}

		public void setPic96(String pic96) {
			this.pic96 = pic96;
		}

		public void setPicFull(String picFull) {
			this.picFull = picFull;
		}
	}

	/**
	 * One favorited item; id is 0 and the strings are null until their setters run.
	 */
	public static class Favorite {
		private int id;
		private String thumbnail;
		private String title;
		private String url;
		/**
		 * A count kept as text such as "12"; comparing or adding needs Integer.parseInt, which
		 * throws on null or non-numeric text.
		 */
		private String favorite_count;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getFavorite_count() {
			return favorite_count;
		}

		public void setFavorite_count(String favorite_count) {
			this.favorite_count = favorite_count;
		}
	}

	/**
	 * A followed user: ids, names, profile url, slug, role and description, all independent fields
	 * with no checks between them.
	 */
	public static class Follow {
		private int id;
		private String name;
		private String nickname;
		private String url;
		private String slug;
		private String role;
		private String description;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getSlug() {
			return slug;
		}

		public void setSlug(String slug) {
			this.slug = slug;
		}

		public String getRole() {
			return role;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * Posts of a followed user; being static it has no hidden link to a Follow, so grouping
		 * posts by user is left to the caller.
		 */
		public static class Postss {
			private int id;
			private String title;
			private String url;
			private String modified;
			private String thumbnail_225X100;
			private String favorite_count;
			/**
			 * comment_count and share_count, like favorite_count, are strings rather than numbers.
			 */
			private String comment_count;
			private String share_count;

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

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getModified() {
				return modified;
			}

			public void setModified(String modified) {
				this.modified = modified;
			}

			public String getThumbnail_225X100() {
				return thumbnail_225X100;
			}

			public void setThumbnail_225X100(String thumbnail_225X100) {
				this.thumbnail_225X100 = thumbnail_225X100;
			}

			public String getFavorite_count() {
				return favorite_count;
			}

			public void setFavorite_count(String favorite_count) {
				this.favorite_count = favorite_count;
			}

			public String getComment_count() {
				return comment_count;
			}

			public void setComment_count(String comment_count) {
				this.comment_count = comment_count;
			}

			public void setShare_count(String share_count) {
				this.share_count = share_count;
			}
		}
	}

	/**
	 * A playable item: playid, title, category and playUrl strings, none checked, so playUrl may
	 * be null or empty when read.
	 */
	public static class Product {
		private String playid;
		private String title;
		private String category;
		private String playUrl;

		public String getPlayid() {
			return playid;
		}

		public void setPlayid(String playid) {
			this.playid = playid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public String getPlayUrl() {
			return playUrl;
		}

		public void setPlayUrl(String playUrl) {
			this.playUrl = playUrl;
		}
	}
}
