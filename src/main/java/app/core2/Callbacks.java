package app.core2;

public interface Callbacks {

    public interface ResultCallback {
        public void onResult(boolean code, Result result);
    }
}
