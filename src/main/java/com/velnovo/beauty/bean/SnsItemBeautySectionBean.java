/*
 * Holds a flattened SNS item: id, author fields, date, counters and a list of Section entries.
 * Each field is public and also has a matching getter and setter.
 */
package com.velnovo.beauty.bean;

import java.util.List;

public class SnsItemBeautySectionBean {

	public String id;
	public String authorAuthor;
	public String authorNickName;
	public String dateTime;
	public String commentCount;
	public String likeitCount;
	/**
	 * The list holds Section, a different type from the Sections used by the other beans, so lists
	 * of one cannot be assigned to the other.
	 */
	public List<Section> section;
	
	/**
	 * Accessors read and write the same public fields, so direct field access and accessor calls
	 * always see the same values.
	 */
	public String getAuthorAuthor() {
		return authorAuthor;
	}
	public void setAuthorAuthor(String authorAuthor) {
		this.authorAuthor = authorAuthor;
	}
	
	public String getAuthorNickName() {
		return authorNickName;
	}
	public void setAuthorNickName(String authorNickName) {
		this.authorNickName = authorNickName;
	}
	public String getDateTime() {
		return dateTime;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public String getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public String getLikeitCount() {
		return likeitCount;
	}
	public void setLikeitCount(String likeitCount) {
		this.likeitCount = likeitCount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<Section> getSection() {
		return section;
	}
	/**
	 * Stores the caller's list reference without copying it, so later changes to that list show
	 * through getSection.
	 */
	public void setSection(List<Section> section) {
		this.section = section;
	}
	
}
