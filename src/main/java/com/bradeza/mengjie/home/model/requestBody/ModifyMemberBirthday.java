/*
 * Carries a birth date with its age and constellation as four strings set separately. Nothing here
 * derives the age or the constellation from the birth date, so the caller must keep the three
 * consistent.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/modifyBirth. birth is "yyyy/MM/dd".
 */
public class ModifyMemberBirthday {

    private String memberId;
    /**
     * The pattern zero-pads the month and day, so the fifth of March is written 03/05 after the
     * year.
     */
    private String birth;
    private String age;
    private String constellation;

    public ModifyMemberBirthday() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }
}
