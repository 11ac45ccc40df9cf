package me.Math0424.WitheredAPI.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WitheredAPIUtilTest {

    @Test
    void capitalizeStartsEachWordUpperCaseAndSkipsColourCodes() {
        assertEquals("Semi Automatic §dNew §aGun", WitheredAPIUtil.capitalize("SEMI_AUTOMATIC §dnew §agUN"));
    }
}
