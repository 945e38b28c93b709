/*
 * Parcelable student record that can be passed between Android components. The Parcel constructor
 * and writeToParcel must read and write the same six fields in the same order: five strings, then
 * the check flag as one byte. Reordering either side alone would shift every value into the wrong
 * field. CREATOR is the static factory the platform uses to rebuild single instances and arrays
 * from a Parcel.
 */
package com.example.administrator.teacherclient.bean.resource.founction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student picked for homework, a task or praise: number, class, name, avatar, the id of their
 * handed-in homework where there is one, and whether they are checked in a list. Parcelable so
 * the student chooser can hand a list back.
 */
public class StudentBean implements Parcelable {
    private String studentNo;
    private String classId;
    private String stuName;
    private String stuAvtarUrl;
    private String studentHomeworkId;
    /**
     * check is carried through the parcel, so a selection survives being passed along, and it
     * starts false from both public constructors.
     */
    private boolean check;

    /**
     * Leaves every string null and check false, so callers fill the fields through setters.
     */
    public StudentBean() {
    }

    /**
     * Sets all five strings but not check, which stays false.
     */
    public StudentBean(String studentNo, String classId, String stuName, String stuAvtarUrl, String studentHomeworkId) {
        this.studentNo = studentNo;
        this.classId = classId;
        this.stuName = stuName;
        this.stuAvtarUrl = stuAvtarUrl;
        this.studentHomeworkId = studentHomeworkId;
    }

    protected StudentBean(Parcel in) {
        studentNo = in.readString();
        classId = in.readString();
        stuName = in.readString();
        stuAvtarUrl = in.readString();
        studentHomeworkId = in.readString();
        // Reads back the byte written for check, and any nonzero byte becomes true.
        check = in.readByte() != 0;
    }

    /**
     * A Parcelable must expose a public static field named CREATOR for the platform to unparcel
     * it.
     */
    public static final Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
        @Override
        public StudentBean createFromParcel(Parcel in) {
            return new StudentBean(in);
        }

        @Override
        public StudentBean[] newArray(int size) {
            return new StudentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentNo);
        dest.writeString(classId);
        dest.writeString(stuName);
        dest.writeString(stuAvtarUrl);
        dest.writeString(studentHomeworkId);
        // The boolean goes out as one byte, 1 for true and 0 for false, matching the nonzero test
        // when it is read.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    /**
     * stuAvtarUrl and studentHomeworkId have getters but no setters, so only the five-argument
     * constructor or the parcel can set them.
     */
    public String getStuAvtarUrl() {
        return stuAvtarUrl;
    }

    public String getStudentHomeworkId() {
        return studentHomeworkId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
