/*
 * Carries one home-page post flattened into Strings, with post fields prefixed post and author
 * fields prefixed author. It is filled either by the nine-argument constructor or by the
 * no-argument constructor followed by setters. The fields have package access, so classes in this
 * package can read them directly as well as through the getters.
 */
package com.velnovo.beauty.bean;

public class BondList {
	/**
	 * 首页的帖子  列表实体类
	 */
	String postId;
	String postdatetime;
	String postpageview;
	String postcomment_count;
	String postcontent;
	String authorId;
	String authorNickname;
	String authoravatar;
	/**
	 * All images are held in one String rather than an array, so writer and reader must agree on
	 * how several images are joined into it.
	 */
	String imageArray;
	
	/**
	 * Leaves every field null until the setters fill it.
	 */
	public BondList(){
	}
	
	/**
	 * All nine parameters are Strings, so a call with two arguments swapped still compiles and
	 * stores values in the wrong fields. Keep callers in the order declared here.
	 */
	public BondList(String postId, String postdatetime, String postpageview,
			String postcomment_count, String postcontent, String authorId,
			String authorNickname, String authoravatar, String imageArray) {
		super();
		this.postId = postId;
		this.postdatetime = postdatetime;
		this.postpageview = postpageview;
		this.postcomment_count = postcomment_count;
		this.postcontent = postcontent;
		this.authorId = authorId;
		this.authorNickname = authorNickname;
		this.authoravatar = authoravatar;
		this.imageArray = imageArray;
	}

	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public String getPostdatetime() {
		return postdatetime;
	}
	public void setPostdatetime(String postdatetime) {
		this.postdatetime = postdatetime;
	}
	public String getPostpageview() {
		return postpageview;
	}
	public void setPostpageview(String postpageview) {
		this.postpageview = postpageview;
	}
	public String getPostcomment_count() {
		return postcomment_count;
	}
	public void setPostcomment_count(String postcomment_count) {
		this.postcomment_count = postcomment_count;
	}
	public String getPostcontent() {
		return postcontent;
	}
	public void setPostcontent(String postcontent) {
		this.postcontent = postcontent;
	}
	public String getAuthorId() {
		return authorId;
	}
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}
	public String getAuthorNickname() {
		return authorNickname;
	}
	public void setAuthorNickname(String authorNickname) {
		this.authorNickname = authorNickname;
	}
	public String getAuthoravatar() {
		return authoravatar;
	}
	public void setAuthoravatar(String authoravatar) {
		this.authoravatar = authoravatar;
	}
	public String getImageArray() {
		return imageArray;
	}
	public void setImageArray(String imageArray) {
		this.imageArray = imageArray;
	}

	/**
	 * Prints all nine fields by name; a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return "BondList [ postId=" + postId
				+ ", postdatetime=" + postdatetime + ", postpageview="
				+ postpageview + ", postcomment_count=" + postcomment_count
				+ ", postcontent=" + postcontent + ", authorId=" + authorId
				+ ", authorNickname=" + authorNickname + ", authoravatar="
				+ authoravatar + ", imageArray=" + imageArray + "]";
	}
}
