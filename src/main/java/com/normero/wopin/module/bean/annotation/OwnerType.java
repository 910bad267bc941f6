/*
 * Normalizes an owner type alias into PERSON, COMPANY or NO. The alias may be an English code, a
 * Chinese word or a digit.
 */
package com.normero.wopin.module.bean.annotation;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OwnerType {
        class OwnerTypeMapper {
        public static String toOwnerType(String alias) {
            // Null and empty input return NO here, before the switch, which would throw on null.
            if (TextUtils.isEmpty(alias)) {
                return "NO";
            }

            // "1" and "个人" give PERSON, and "2" and "企业" give COMPANY. Any other value, including
            // lowercase "person", gives NO.
            switch (alias) {
                case "PERSON":
                case "个人":
                case "1":
                    return "PERSON";
                case "单位":
                case "COMPANY":
                case "公司":
                case "企业":
                case "2":
                    return "COMPANY";
                default:
                    return "NO";
            }
        }
    }
	}
