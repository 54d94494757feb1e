/*
 * Mirrors BeautySubjectBean's category, subcategory and post-page tree, but each subcategory's
 * posts use the second format, BeautyPieBeanTwo.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 随手画的bean类
 */
public class SuiShouHuaBean {
	public String result;
	public String ts;
	public SuiShouHuaOneBean category;

	/**
	 * Non-static inner class: creating one in code needs an enclosing SuiShouHuaBean instance.
	 */
	public class SuiShouHuaOneBean {
		public String id;
		public String title;
		public String slug;
		public List<Subcategory> subcategory;

		public class Subcategory {
			public String id;
			public String title;
			public String slug;
			public BeautyPieBeanTwo posts;
		}
	}
}
