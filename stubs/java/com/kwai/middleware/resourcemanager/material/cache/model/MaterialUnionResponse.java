// Stands in for the resource-manager middleware SDK's MaterialUnionResponse: a library's groups.
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.kwai.middleware.resourcemanager.cache.adt.UnionResponse;

public class MaterialUnionResponse extends UnionResponse<MaterialGroupInfo> {
}
