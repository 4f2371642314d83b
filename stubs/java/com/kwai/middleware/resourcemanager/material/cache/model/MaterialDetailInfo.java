// Stands in for the resource-manager middleware SDK's MaterialDetailInfo (a downloaded material's
// record); the editor's effect model only holds one.
package com.kwai.middleware.resourcemanager.material.cache.model;

public class MaterialDetailInfo {
}
