package app.core2;

public class RecursiveModel extends RequestOptions<RecursiveModel> {

}
