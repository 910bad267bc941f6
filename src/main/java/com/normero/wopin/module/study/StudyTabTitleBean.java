/*
 * Study tab title entry that reuses the StudyCategoryBean fields and is marked Serializable.
 */
package com.normero.wopin.module.study;

import com.normero.wopin.module.bean.StudyCategoryBean;

import java.io.Serializable;

public class StudyTabTitleBean extends StudyCategoryBean implements Serializable{

}
