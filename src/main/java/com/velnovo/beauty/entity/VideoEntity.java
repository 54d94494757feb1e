/*
 * Data holders for the video page JSON: Page nests Videos, each with a title, play url and tip,
 * and Videos nests ImageList, which pairs an image url with a time string.
 */
package com.velnovo.beauty.entity;

/**
 * 视频页 json
 */
public class VideoEntity {

	public static class Page {
		public static class Videos {
			private String title;
			private String playUrl;
			private String tip;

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

			public String getTip() {
				return tip;
			}

			public void setTip(String tip) {
				this.tip = tip;
			}

			/**
			 * time is kept as raw text, so ordering or arithmetic on it needs parsing by the
			 * caller.
			 */
			public static class ImageList {
				private String url;
				private String time;

				public String getUrl() {
					return url;
				}

				public void setUrl(String url) {
					this.url = url;
				}

				public String getTime() {
					return time;
				}

				public void setTime(String time) {
					this.time = time;
				}
			}
		}
	}
}
