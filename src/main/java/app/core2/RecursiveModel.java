/*
 * Glide request options subclass that adds nothing to BaseRequestOptions beyond fixing its self
 * type to RecursiveModel.
 */
package app.core2;

public class RecursiveModel extends com.bumptech.glide.request.BaseRequestOptions<RecursiveModel> {

}
