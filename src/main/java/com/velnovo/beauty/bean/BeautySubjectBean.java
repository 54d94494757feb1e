/*
 * Nests a category, its subcategories and each subcategory's page of posts, so one response forms
 * a two-level tree with a post page at each leaf.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 美丽杂志 Bean对象
 */
public class BeautySubjectBean {
	public String result;
	public String ts;
	public SubjectCategory category;
	
	/**
	 * 美丽杂志 分类
	 */
	public class SubjectCategory{
		public String id;
		public String title;
		public String slug;
		public List<Subcategory> subcategory;
		
		/**
		 * 美丽杂志 子分类
		 */
		public class Subcategory{
			public String id;
			public String title;
			public String slug;
			public BeautyPieBean posts;
		}
	}
}
