/*
 * Holders for product video JSON. ProductPage has a video's id, title, play URL and a write-only
 * thumbnail. CustomFields nests Pageview, with a text count, and Productlist, with a product's int
 * id and title.
 */
package com.velnovo.beauty.entity;

/**
 * 产品视频 json
 */
public class ProductMovieEntity {

	public static class ProductPage {
		private int id;
		private String title;
		private String playUrl;
		private String thumbnail_16X9;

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

		public String getPlayUrl() {
			return playUrl;
		}

		public void setPlayUrl(String playUrl) {
			this.playUrl = playUrl;
		}

		/**
		 * Has no getter, so the thumbnail can be stored but not read through this class.
		 */
		public void setThumbnail_16X9(String thumbnail_16X9) {
			this.thumbnail_16X9 = thumbnail_16X9;
		}

		public static class CustomFields {
			public static class Pageview {
				/**
				 * The view count is kept as a String, not an int.
				 */
				private String count;

				public String getCount() {
					return count;
				}

				public void setCount(String count) {
					this.count = count;
				}
			}

			/**
			 * Each instance holds one product entry. Collecting several is left to the code that
			 * parses the JSON.
			 */
			public static class Productlist {
				private int id;
				private String title;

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
			}
		}
	}
}
