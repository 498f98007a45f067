/*
 * Collects verification data across several steps: each step sets its own fields through setters,
 * and the whole object, being Serializable, can travel in an intent. Every field is text and stays
 * null until its step sets it, so code that reads a field must allow for a step that has not run.
 */
package com.syvovik.paybutler.model.data.verify;

import java.io.Serializable;

/**
 * What verification gathers step by step: the station's QR code fields, the ID card and the files.
 */
public class ScanBean implements Serializable {
    private String enterprise;
    private String registerType;
    private String code;
    /**
     * Kept as text, while SiteBean's id is an int, so matching the two needs a conversion.
     */
    private String siteId;
    private String city;
    /**
     * Paths of the card's two sides.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    /**
     * name, idCard, sex and address correspond to IDCardBean's name, num, sex and address.
     */
    private String name;
    private String idCard;
    private String sex;
    /**
     * Text, not a number; IDCardBean carries birth rather than age.
     */
    private String age;
    private String address;
    private String videoPath;
    private String fileName;

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdCardFrontPath() {
        return idCardFrontPath;
    }

    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }

    public String getIdCardBackPath() {
        return idCardBackPath;
    }

    public void setIdCardBackPath(String idCardBackPath) {
        this.idCardBackPath = idCardBackPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
