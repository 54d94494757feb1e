/*
 * Plain data holder for one tag item of the discover page JSON: Tags keeps four strings, set and
 * read through paired accessors, with no logic or checks, so any of them may stay null.
 */
package com.velnovo.beauty.entity;

/**
 * 发现页的标签 json
 */
public class Teach {

	public static class Tags {
		private String img;
		private String title;
		private String color;
		private String slug;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getSlug() {
			return slug;
		}

		public void setSlug(String slug) {
			this.slug = slug;
		}
	}
}
