/*
 * Holds one lecturer's profile data as a mutable record: an id, a nickname, a timestamp, two count
 * strings, an introduction, a list of related courses, refresh and loadMore strings, an image and
 * four share strings, each with a plain getter and setter. No method derives or checks a value, so
 * a getter returns exactly what its setter last received, including null. The nested CourseDatas
 * type is a separate course record with its own price, purchase-limit and status fields. The outer
 * course list holds a different element type, not CourseDatas.
 */
package com.pelmevo.zgjkj.beans.college;

import java.util.List;

/**
 * Does not implement Serializable, unlike LiveVideoBean and QuestionscBean in this package, so it
 * cannot go where java.io serialization is required.
 */
public class LecturerHighDetailsBean {

	/**
	 * A primitive int that reads 0 if never set, which cannot be told apart from an explicit id of
	 * 0; lastTime below likewise reads 0.
	 */
	private int authorId;
	private String nick;
	private long lastTime;
	/**
	 * Both counts are Strings, so they carry display text as received. Code that needs arithmetic
	 * must parse them and handle null or non-numeric text.
	 */
	private String learningCount;
	private String lessionCount;
	private String introduction;
	/**
	 * The setter stores and the getter returns the same List reference, so changes to the returned
	 * list change this bean. Elements are
	 * CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses, not the nested CourseDatas.
	 */
	private List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> courseDatas;
	/**
	 * refresh and loadMore are plain Strings; nothing in this class turns them into flags or
	 * interprets them.
	 */
	private String refresh;
	private String loadMore;
	private String imgUrl;
    /**
     * The four share fields are independent: no method fills one from another, so each must be set
     * on its own.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImg;

    private String shareUrl;

	public int getAuthorId() {
		return authorId;
	}

	public void setAuthorId(int authorId) {
		this.authorId = authorId;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public String getLearningCount() {
		return learningCount;
	}

	public void setLearningCount(String learningCount) {
		this.learningCount = learningCount;
	}

	public String getLessionCount() {
		return lessionCount;
	}

	public void setLessionCount(String lessionCount) {
		this.lessionCount = lessionCount;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> getCourseDatas() {
		return courseDatas;
	}

	public void setCourseDatas(List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> courseDatas) {
		this.courseDatas = courseDatas;
	}

	public String getRefresh() {
		return refresh;
	}

	public void setRefresh(String refresh) {
		this.refresh = refresh;
	}

	public String getLoadMore() {
		return loadMore;
	}

	public void setLoadMore(String loadMore) {
		this.loadMore = loadMore;
	}

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Static nested, so it can be created without an outer instance. It keeps numeric values
     * beside separate text twins (priceText, originPriceText, payNumberText,
     * limitPurchasePriceText), and nothing here computes one from the other, so updating a number
     * leaves its text unchanged.
     */
    public static class CourseDatas {

		private int courseId;
		private String courseName;
		private String vipIcon;
		/**
		 * Prices here are ints, while LessonAttachmentBean and LiveVideoBean keep price as a
		 * double. Moving a value from those into this field needs a cast that truncates, e.g. 9.9
		 * becomes 9.
		 */
		private int price;
		private int payNumber;
		private int limitPurchaseNumber;
		private int limitPurchasePrice;
		/**
		 * purchased, status and vipTag are plain ints with no constants or range checks in this
		 * class; each reads 0 when never set.
		 */
		private int purchased;
		private String priceText;
		private String originPriceText;
		private String lessonText;
		private String limitPurchaseText;
		private String limitPurchasePriceText;
		private int originPrice;
		private String payNumberText;
		private String buttonText;
		private int status;
		/**
		 * Spelled imgurl here (getImgurl/setImgurl) while the outer class uses imgUrl
		 * (getImgUrl/setImgUrl), so code copying between them must call the matching accessor.
		 */
		private String imgurl;
		private String courseType;
		private int vipTag;

		public String getPayNumberText() {
			return payNumberText;
		}

		public void setPayNumberText(String payNumberText) {
			this.payNumberText = payNumberText;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getVipTag() {
			return vipTag;
		}

		public void setVipTag(int vipTag) {
			this.vipTag = vipTag;
		}

		public int getLimitPurchasePrice() {
			return limitPurchasePrice;
		}

		public void setLimitPurchasePrice(int limitPurchasePrice) {
			this.limitPurchasePrice = limitPurchasePrice;
		}

		public int getOriginPrice() {
			return originPrice;
		}

		public void setOriginPrice(int originPrice) {
			this.originPrice = originPrice;
		}

		public int getCourseId() {
			return courseId;
		}

		public void setCourseId(int courseId) {
			this.courseId = courseId;
		}

		public int getLimitPurchaseNumber() {
			return limitPurchaseNumber;
		}

		public void setLimitPurchaseNumber(int limitPurchaseNumber) {
			this.limitPurchaseNumber = limitPurchaseNumber;
		}

		public String getLimitPurchasePriceText() {
			return limitPurchasePriceText;
		}

		public void setLimitPurchasePriceText(String limitPurchasePriceText) {
			this.limitPurchasePriceText = limitPurchasePriceText;
		}

		public int getPurchased() {
			return purchased;
		}

		public void setPurchased(int purchased) {
			this.purchased = purchased;
		}

		public String getLimitPurchaseText() {
			return limitPurchaseText;
		}

		public void setLimitPurchaseText(String limitPurchaseText) {
			this.limitPurchaseText = limitPurchaseText;
		}

		public int getPrice() {
			return price;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public String getPriceText() {
			return priceText;
		}

		public void setPriceText(String priceText) {
			this.priceText = priceText;
		}

		public String getOriginPriceText() {
			return originPriceText;
		}

		public void setOriginPriceText(String originPriceText) {
			this.originPriceText = originPriceText;
		}

		public String getLessonText() {
			return lessonText;
		}

		public void setLessonText(String lessonText) {
			this.lessonText = lessonText;
		}

		public int getPayNumber() {
			return payNumber;
		}

		public void setPayNumber(int payNumber) {
			this.payNumber = payNumber;
		}

		public String getButtonText() {
			return buttonText;
		}

		public void setButtonText(String buttonText) {
			this.buttonText = buttonText;
		}

		public String getCourseName() {
			return courseName;
		}

		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}

		public String getImgurl() {
			return imgurl;
		}

		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}

		public String getCourseType() {
			return courseType;
		}

		public void setCourseType(String courseType) {
			this.courseType = courseType;
		}

		public String getVipIcon() {
			return vipIcon;
		}

		public void setVipIcon(String vipIcon) {
			this.vipIcon = vipIcon;
		}

	}
}
