// Plain stand-in for the Baidu OCR SDK (not served): an ID card's recognised fields.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String idCardSide;
    private int direction;
    private int wordsResultNumber;
    private Word address = new Word("");
    private Word idNumber = new Word("");
    private Word birthday = new Word("");
    private Word name = new Word("");
    private Word gender = new Word("");
    private Word ethnic = new Word("");

    public String getIdCardSide() { return idCardSide; }
    public void setIdCardSide(String idCardSide) { this.idCardSide = idCardSide; }
    public int getDirection() { return direction; }
    public void setDirection(int direction) { this.direction = direction; }
    public int getWordsResultNumber() { return wordsResultNumber; }
    public void setWordsResultNumber(int n) { this.wordsResultNumber = n; }
    public Word getAddress() { return address; }
    public void setAddress(Word address) { this.address = address; }
    public Word getIdNumber() { return idNumber; }
    public void setIdNumber(Word idNumber) { this.idNumber = idNumber; }
    public Word getBirthday() { return birthday; }
    public void setBirthday(Word birthday) { this.birthday = birthday; }
    public Word getName() { return name; }
    public void setName(Word name) { this.name = name; }
    public Word getGender() { return gender; }
    public void setGender(Word gender) { this.gender = gender; }
    public Word getEthnic() { return ethnic; }
    public void setEthnic(Word ethnic) { this.ethnic = ethnic; }
}
