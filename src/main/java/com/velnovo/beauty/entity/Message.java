/*
 * Wraps the type for one group chat message: message id, sender user id, text, avatar, nickname
 * and timestamp.
 */
package com.velnovo.beauty.entity;

/**
 * 群聊消息 json
 */
public class Message {

	public static class Messages {
		private int id;
		/**
		 * The sender id is an int, so it reads 0 until setUserid is called.
		 */
		private int userid;
		private String message;
		private String avatar;
		/**
		 * user_nicename has only a setter, so the nickname cannot be read back from this class.
		 */
		private String user_nicename;
		/**
		 * The timestamp is kept as a string, and no conversion to a time value happens here.
		 */
		private String timestamp;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setUser_nicename(String user_nicename) {
			this.user_nicename = user_nicename;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}
}
