/*
 * Data holder for one entry of the teacher list JSON: Author carries an int id plus name, slug and
 * url strings, and nests Avtar, which holds a single image url string.
 */
package com.velnovo.beauty.entity;

/**
 * 老师列表 json
 */
public class Teacher {

	public static class Author {
		private int id;
		private String name;
		private String slug;
		private String url;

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

		public String getSlug() {
			return slug;
		}

		public void setSlug(String slug) {
			this.slug = slug;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * Avtar is a static nested class, so it holds no link to any Author instance; code must
		 * create and keep it on its own.
		 */
		public static class Avtar {
			private String url_96;

			public String getUrl_96() {
				return url_96;
			}

			public void setUrl_96(String url_96) {
				this.url_96 = url_96;
			}
		}
	}
}
