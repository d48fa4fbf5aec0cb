/*
 * Gson type token for a list of VerificationStatus, which keeps the element type when the list is
 * serialized.
 */
package com.zalnotix.module.core.web;

import com.google.gson.reflect.TypeToken;
import com.zalnotix.module.core.model.VerificationStatus;

import java.util.List;

public class VerificationStatusListType extends TypeToken<List<VerificationStatus>> {
    public VerificationStatusListType() {
    }
}
