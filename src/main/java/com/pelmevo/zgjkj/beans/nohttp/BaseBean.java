/*
 * Holds the fields shared by the response beans that extend it: a status code and error message,
 * id and record, plus many optional values for menus, links, follow state and scores. The fields
 * are plain storage behind getters and setters. code, id, record, errorMsg and result are also
 * public, so direct access and the accessors reach the same field. Some fields have initial values
 * that stay in place until something assigns them, and getDesktopIcon never returns null.
 */
package com.pelmevo.zgjkj.beans.nohttp;

import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;

import java.io.Serializable;
import java.util.List;

public class BaseBean implements Serializable {
    /**
     * Starts at 102 rather than 0. If a deserializer builds the bean through its no-arg
     * constructor and the response has no code key, getCode() still returns 102.
     */
    public int code = 102;
    public int id;
    public int record;
    private int isFollow;
    private String desktopIcon;
    private boolean isThirdAd;
    private String contactUs;
    private String shoppingString;
    public int getIscoreChange() {
        return iscoreChange;
    }

    public void setIscoreChange(int iscoreChange) {
        this.iscoreChange = iscoreChange;
    }

    /**
     * The initial -1 stays until a value is assigned, so callers can tell an unset value apart
     * from 0, unless -1 itself is sent.
     */
    private int iscoreChange=-1;
    private String follows;
    private String scoreTitle;
    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public int getScoreChange() {
        return scoreChange;
    }

    public void setScoreChange(int scoreChange) {
        this.scoreChange = scoreChange;
    }

    private int scoreChange;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 9 when nothing is assigned, so code that tests for 0 to mean unset will not
     * match.
     */
    private int type=9;

    public int getUIType() {
        return UIType;
    }

    public void setUIType(int UIType) {
        this.UIType = UIType;
    }

    private int UIType;
    public String errorMsg;
    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The list getters in this class return the stored reference, or null, without copying, so
     * edits made through a returned list change this bean.
     */
    public List<MyFragmentMenuBean> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<MyFragmentMenuBean> commodity) {
        this.commodity = commodity;
    }

    /**
     * Java serialization of this bean requires the MyFragmentMenuBean elements and the List
     * implementations held in these fields to be serializable as well.
     */
    private List<MyFragmentMenuBean> commodity;

    public String getTaskNums() {
        return taskNums;
    }

    public void setTaskNums(String taskNums) {
        this.taskNums = taskNums;
    }

    private String taskNums;
    public String getIntegralNums() {
        return integralNums;
    }

    public void setIntegralNums(String integralNums) {
        this.integralNums = integralNums;
    }

    private String integralNums;
    public List<MyFragmentMenuBean> getSigns() {
        return signs;
    }

    public void setSigns(List<MyFragmentMenuBean> signs) {
        this.signs = signs;
    }

    private List<MyFragmentMenuBean> signs;
    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public List<MyFragmentMenuBean> getGames() {
        return games;
    }

    public void setGames(List<MyFragmentMenuBean> games) {
        this.games = games;
    }

    private List<MyFragmentMenuBean> games;//新游
    public String getRegularProblem() {
        return regularProblem;
    }

    public void setRegularProblem(String regularProblem) {
        this.regularProblem = regularProblem;
    }

    private String regularProblem;//常见问题

    public boolean isLiveVisible() {
        return liveVisible;
    }

    public void setLiveVisible(boolean liveVisible) {
        this.liveVisible = liveVisible;
    }

    private boolean liveVisible;
    /**
     * The field isThirdAd is exposed through isThirdAd and setThirdAd, so bean-style introspection
     * sees a property named thirdAd, while field-based mappers use the field name isThirdAd.
     */
    public boolean isThirdAd() {
        return isThirdAd;
    }

    public void setThirdAd(boolean thirdAd) {
        isThirdAd = thirdAd;
    }


    public List<MyFragmentMenuBean> getMiniPrograms() {
        return miniPrograms;
    }

    public void setMiniPrograms(List<MyFragmentMenuBean> miniPrograms) {
        this.miniPrograms = miniPrograms;
    }

    private List<MyFragmentMenuBean> miniPrograms;//微官网

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDesktopIcon() {
        // Returns an empty string in place of null, so callers can call methods on the result
        // without a null check; the field itself can still hold null.
        return desktopIcon == null ? "" : desktopIcon;
    }

    public void setDesktopIcon(String desktopIcon) {
        this.desktopIcon = desktopIcon;
    }


    //红包
    private boolean hongbao = false;

    public boolean isHongbao() {
        return hongbao;
    }

    public void setHongbao(boolean hongbao) {
        this.hongbao = hongbao;
    }

    //关注类型
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String yangzhengma;

    public String getYangzhengma() {
        return yangzhengma;
    }

    public void setYangzhengma(String yangzhengma) {
        this.yangzhengma = yangzhengma;
    }

    /**
     * Follows the same pattern as isThirdAd: the accessors isColumnUpdate and setColumnUpdate map
     * to a bean property named columnUpdate.
     */
    private boolean isColumnUpdate = false;

    public boolean isColumnUpdate() {
        return isColumnUpdate;
    }

    public void setColumnUpdate(boolean columnUpdate) {
        isColumnUpdate = columnUpdate;
    }

    public String getShoppingString() {
        return shoppingString;
    }

    public void setShoppingString(String shoppingString) {
        this.shoppingString = shoppingString;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    private String bookSalesMiniProgramUrl;//图书销售小程序

    public String getBookSalesMiniProgramUrl() {
        return bookSalesMiniProgramUrl;
    }

    public void setBookSalesMiniProgramUrl(String bookSalesMiniProgramUrl) {
        this.bookSalesMiniProgramUrl = bookSalesMiniProgramUrl;
    }

    private String reBangMiniProgramUrl;//热榜小程序

    public String getReBangMiniProgramUrl() {
        return reBangMiniProgramUrl;
    }

    public void setReBangMiniProgramUrl(String reBangMiniProgramUrl) {
        this.reBangMiniProgramUrl = reBangMiniProgramUrl;
    }

    private String bookSalesUrl;//商城

    public String getBookSalesUrl() {
        return bookSalesUrl;
    }

    public void setBookSalesUrl(String bookSalesUrl) {
        this.bookSalesUrl = bookSalesUrl;
    }

    private boolean openLabel;

    public boolean isOpenLabel() {
        return openLabel;
    }

    public void setOpenLabel(boolean openLabel) {
        this.openLabel = openLabel;
    }

    public double getIsplusscore() {
        return isplusscore;
    }

    public void setIsplusscore(double isplusscore) {
        this.isplusscore = isplusscore;
    }

    /**
     * A double, unlike the int scoreChange and iscoreChange fields, so fractional values are kept.
     */
    private double isplusscore;

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
