// Stands in for the resource-manager middleware SDK's MaterialDetailResponse: materials by id.
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.kwai.middleware.resourcemanager.cache.adt.DetailResponse;

public class MaterialDetailResponse extends DetailResponse<MaterialDetailInfo> {
}
