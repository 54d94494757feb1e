/*
 * Nested holders for video comment JSON, filled through setters. Page.Comments holds one comment's
 * id, parent id, name, date and text. Author and Avtar1 sit inside it for the commenter's names
 * and picture URLs. No field links a comment to an Author instance.
 */
package com.velnovo.beauty.entity;

/**
 * 视频评论 json
 */
public class Comment {

	public static class Page {
		public static class Comments {
			private int id;
			/**
			 * An int, so it reads 0 until setParent is called.
			 */
			private int parent;
			private String name;
			private String date;
			private String content;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getParent() {
				return parent;
			}

			public void setParent(int parent) {
				this.parent = parent;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getDate() {
				return date;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			/**
			 * Holds name and nickname separately. Both can be read and written.
			 */
			public static class Author {
				private String name;
				private String nickname;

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

				/**
				 * Both picture URLs can be set but have no getters, so they cannot be read back
				 * through this class.
				 */
				public static class Avtar1 {
					private String pic96;
					private String picfull;

					public void setPic96(String pic96) {
						this.pic96 = pic96;
					}

					public void setPicfull(String picfull) {
						this.picfull = picfull;
					}
				}
			}
		}
	}
}
