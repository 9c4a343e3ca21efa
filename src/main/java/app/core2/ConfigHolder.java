/*
 * Enum singleton whose constructor, run when INSTANCE is first used, creates and starts two named
 * threads; the getters return those already started threads, and no code here stops them.
 */
package app.core2;

public enum ConfigHolder {
	INSTANCE;

	private com.microblink.util.d baseFrameThread;
	private com.microblink.util.d fullResFrameThread;

	public final com.microblink.util.d getBaseFrameThread() {
		return this.baseFrameThread;
	}

	public final com.microblink.util.d getFullResFrameThread() {
		return this.fullResFrameThread;
	}

	private ConfigHolder() {
		com.microblink.util.h thread1 = new com.microblink.util.h("BaseCamera2Frame");
		thread1.start();
		this.baseFrameThread = thread1;
		com.microblink.util.h thread2 = new com.microblink.util.h("Camera2FullResFrame");
		thread2.start();
		this.fullResFrameThread = thread2;
	}
}
