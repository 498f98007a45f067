/*
 * Carries the registration form as plain Strings with accessors and no checks, so anything unset
 * stays null. Several fields share names with ScanBean: name, sex, age, address, city,
 * registerType and fileName, while idNumber matches ScanBean's idCard.
 */
package com.syvovik.paybutler.model.request.verify;

/**
 * Form fields and files of the registration request.
 */
public class PerfectInformationParam {
    /**
     * Path of the picture to upload.
     */
    private String filePathImg;
    private String filePathVideo;
    private String telephone;
    private String id;
    private String name;
    private String idNumber;
    private String sex;
    /**
     * Sent as text like every field here, so this class does no number formatting.
     */
    private String age;
    private String address;
    private String city;
    private String registerType;
    private String fkXgjStationDicId;
    private String teamName;
    private String addressCode;
    private String company;
    private String fileName;
    private String result;

    public String getFilePathImg() {
        return filePathImg;
    }

    public void setFilePathImg(String filePathImg) {
        this.filePathImg = filePathImg;
    }

    public String getFilePathVideo() {
        return filePathVideo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getFkXgjStationDicId() {
        return fkXgjStationDicId;
    }

    public void setFkXgjStationDicId(String fkXgjStationDicId) {
        this.fkXgjStationDicId = fkXgjStationDicId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
