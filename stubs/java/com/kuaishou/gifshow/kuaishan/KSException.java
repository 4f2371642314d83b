// Stands in for the template ("KS") SDK's error (a template renderer, not to be had here): what its
// downloads and project making fail with.
package com.kuaishou.gifshow.kuaishan;

public class KSException extends Exception {
}
