/*
 * Holds one post entry: an id, a title, several poster image strings, a play URL, a level, a
 * page-view count kept as text, a datetime string and a nullable Double difficulty. Besides the
 * plain getters and setters, it can hold a reference to another HomePostsEntity. That reference is
 * set through its setter or through the two two-argument constructors, which pair it with either a
 * datetime or a difficulty.
 */
package com.velnovo.beauty.entity;

public class HomePostsEntity{
	private int id;
	private String title;
	private String posterpic;
	private String poster_16X9;
	private String playUrl;
	private int level;
	private String poster_225x100;
	private String pageview;
	private String datetime;
	
	/**
	 * Package-private, so classes in this package can read or replace it without going through the
	 * getter.
	 */
	HomePostsEntity homePostsEntity;
	
	
	
	public HomePostsEntity getHomePostsEntity() {
		return homePostsEntity;
	}
	public void setHomePostsEntity(HomePostsEntity homePostsEntity) {
		this.homePostsEntity = homePostsEntity;
	}
	public HomePostsEntity() {
	}
	
	public HomePostsEntity(String datetime, HomePostsEntity homePostsEntity) {
		this.datetime = datetime;
		this.homePostsEntity = homePostsEntity;
	}
	
	 /**
	  * Boxed Double, so it stays null unless the difficulty constructor or setDifficulty assigns
	  * it.
	  */
	 private Double difficulty;
	 
	    public HomePostsEntity(Double difficulty, HomePostsEntity homePostsEntity) {
		this.difficulty = difficulty;
		this.homePostsEntity = homePostsEntity;
	}
		public Double getDifficulty() {
			return difficulty;
		}
		public void setDifficulty(Double difficulty) {
			this.difficulty = difficulty;
		}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getPageview() {
		return pageview;
	}
	public void setPageview(String pageview) {
		this.pageview = pageview;
	}
	public String getPoster_225x100() {
		return poster_225x100;
	}
	public void setPoster_225x100(String poster_225x100) {
		this.poster_225x100 = poster_225x100;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPosterpic() {
		return posterpic;
	}
	public void setPosterpic(String posterpic) {
		this.posterpic = posterpic;
	}
	public String getPoster_16X9() {
		return poster_16X9;
	}
	/**
	 * The parameter name differs from the field only in case, so the assignment reaches the field
	 * without a this qualifier.
	 */
	public void setPoster_16X9(String poster_16x9) {
		poster_16X9 = poster_16x9;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	
	
}
