// Stand-in for the camera SDK's Gender model enum (com.kwai.camerasdk.models): the gender its face detection reports.
package com.kwai.camerasdk.models;

public enum Gender {
    kGenderUnknown,
    kGenderMale,
    kGenderFemale
}
