/*
 * Plain holder classes for parts of the home and category JSON: paging counts, post summaries,
 * categories and single counters. Parsing code fills them through setters. Several fields have
 * setters but no getters, so their values are stored but cannot be read back through these
 * classes.
 */
package com.velnovo.beauty.entity;

/**
 * 首页 / 分类 json (JsonTools 等手工解析) 的各部分
 */
public class AllInfo {

	/**
	 * Paging counts for the home post list. It has the same three int fields as Category_posts but
	 * is a separate type, and every count reads 0 until set.
	 */
	public static class HomePosts {
		private int count;
		private int count_total;
		private int pages;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public int getCount_total() {
			return count_total;
		}

		public void setCount_total(int count_total) {
			this.count_total = count_total;
		}

		public int getPages() {
			return pages;
		}

		public void setPages(int pages) {
			this.pages = pages;
		}
	}

	/**
	 * Summary of one home post. title_plain, thumbnail and thumbnail_16X9 can be set but have no
	 * getters.
	 */
	public static class Posts {
		private int id;
		private String slug;
		private String url;
		private String title;
		private String title_plain;
		private String thumbnail;
		/**
		 * This field uses a capital X, while Category_posts_posts spells its field thumbnail_16x9.
		 * Any name-based mapping must match each spelling exactly.
		 */
		private String thumbnail_16X9;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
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

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitle_plain(String title_plain) {
			this.title_plain = title_plain;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public void setThumbnail_16X9(String thumbnail_16X9) {
			this.thumbnail_16X9 = thumbnail_16X9;
		}
	}

	/**
	 * A category with id, slug and title, all readable. post_count can be set but has no getter.
	 */
	public static class Category {
		private int id;
		private String slug;
		private String title;
		private int post_count;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getSlug() {
			return slug;
		}

		public void setSlug(String slug) {
			this.slug = slug;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setPost_count(int post_count) {
			this.post_count = post_count;
		}
	}

	/**
	 * Paging counts for a category's post list: count, count_total and pages, each an int that
	 * defaults to 0.
	 */
	public static class Category_posts {
		private int count;
		private int count_total;
		private int pages;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public int getCount_total() {
			return count_total;
		}

		public void setCount_total(int count_total) {
			this.count_total = count_total;
		}

		public int getPages() {
			return pages;
		}

		public void setPages(int pages) {
			this.pages = pages;
		}
	}

	/**
	 * One post inside a category list. It matches Posts but adds modified, and spells its
	 * thumbnail field in lowercase.
	 */
	public static class Category_posts_posts {
		private int id;
		private String slug;
		private String url;
		private String title;
		private String title_plain;
		private String thumbnail;
		private String thumbnail_16x9;
		/**
		 * The modification time is kept as a string and is not parsed here.
		 */
		private String modified;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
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

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitle_plain(String title_plain) {
			this.title_plain = title_plain;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public void setThumbnail_16x9(String thumbnail_16x9) {
			this.thumbnail_16x9 = thumbnail_16x9;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}
	}

	/**
	 * Holds a single count as an int, which reads 0 until setCount is called.
	 */
	public static class Level {
		private int count;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}
	}

	/**
	 * Stores its count as a String, unlike Level's int, so the value is kept exactly as received.
	 */
	public static class PageView {
		private String count;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}
	}
}
