/*
 * Holds book metadata as a Parcelable and Serializable model that extends JsonModel. The Parcel
 * constructor reads the same 27 values that writeToParcel writes, in the same order and with the
 * same int or string types. Adding, removing or reordering a field therefore means changing both
 * methods together, or every later value lands in the wrong field. toString lists most fields but
 * leaves out thumbnail, coverLarge, flags and count.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.NativeBridge;

import java.io.Serializable;

public class BookInfo extends JsonModel implements Parcelable, Serializable {

    /**
     * These starting values hold only for the no-argument constructor; the Parcel constructor
     * overwrites every field, mode included, with what was written.
     */
    private int mode = 2;
    private int currentPage = 0;
    private int progress = 0;
    private int flags = 0;
    private int version = 0;

    /**
     * Parcelable contract: the framework calls createFromParcel to rebuild an instance from the
     * stream that writeToParcel produced, and newArray to allocate a typed array of the requested
     * size.
     */
    public static final Creator<BookInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new BookInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new BookInfo[size];
        }
    };
    private String author;
    private String category;
    private String cover;
    private String coverLarge;
    private String edition;
    private String format;

    private int height;

    private String isbn;
    private String language;
    private String link;

    private String note;
    private int pages;
    private int rating;
    private int count;
    private String checksum;
    private String source;
    private String series;
    private String summary;
    private String thumbnail;
    private String title;

    private int width;
    private String publisher;

    /**
     * Appends the class name, then a label string followed by each field value; the builder,
     * version and one closing string go to StringBuilderFactory.finish, which produces the result.
     * A null string field appends as "null".
     */
    @Override
    public String toString() {
        return StringBuilderFactory.finish(new StringBuilder().append(BookInfo.class.getName())
                .append(NativeBridge.getString(19693)).append(this.title)
                .append(NativeBridge.getString(19694)).append(this.author)
                .append(NativeBridge.getString(19695)).append(this.category)
                .append(NativeBridge.getString(19696)).append(this.publisher)
                .append(NativeBridge.getString(19697)).append(this.pages)
                .append(NativeBridge.getString(19698)).append(this.language)
                .append(NativeBridge.getString(19699)).append(this.edition)
                .append(NativeBridge.getString(19700)).append(this.series)
                .append(NativeBridge.getString(19701)).append(this.currentPage)
                .append(NativeBridge.getString(19702)).append(this.rating)
                .append(NativeBridge.getString(19703)).append(this.isbn)
                .append(NativeBridge.getString(19704)).append(this.format)
                .append(NativeBridge.getString(19705)).append(this.width)
                .append(NativeBridge.getString(19706)).append(this.height)
                .append(NativeBridge.getString(19707)).append(this.cover)
                .append(NativeBridge.getString(19708)).append(this.summary)
                .append(NativeBridge.getString(19709)).append(this.note)
                .append(NativeBridge.getString(19710)).append(this.mode)
                .append(NativeBridge.getString(19711)).append(this.source)
                .append(NativeBridge.getString(19712)).append(this.link)
                .append(NativeBridge.getString(19713)).append(this.progress)
                .append(NativeBridge.getString(19714)).append(this.checksum)
                .append(NativeBridge.getString(19715)), this.version, NativeBridge.getString(19716));
    }

    public BookInfo() {
    }


    /**
     * Strings are read with readString and ints with readInt in exactly the writeToParcel order,
     * starting with title and ending with count.
     */
    public BookInfo(Parcel parcel) {
        this.title = parcel.readString();
        this.author = parcel.readString();
        this.category = parcel.readString();
        this.thumbnail = parcel.readString();
        this.publisher = parcel.readString();
        this.pages = parcel.readInt();
        this.language = parcel.readString();
        this.edition = parcel.readString();
        this.series = parcel.readString();
        this.currentPage = parcel.readInt();
        this.rating = parcel.readInt();
        this.isbn = parcel.readString();
        this.format = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.cover = parcel.readString();
        this.coverLarge = parcel.readString();
        this.summary = parcel.readString();
        this.note = parcel.readString();
        this.mode = parcel.readInt();
        this.source = parcel.readString();
        this.flags = parcel.readInt();
        this.progress = parcel.readInt();
        this.checksum = parcel.readString();
        this.version = parcel.readInt();
        this.link = parcel.readString();
        this.count = parcel.readInt();
    }

    /**
     * Returns 0 because every written value is a string or an int and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSource() {
        return this.source;
    }

    public int getVersion() {
        return this.version;
    }

    public int getPages() {
        return this.pages;
    }

    public String getCover() {
        return this.cover;
    }

    public int getProgress() {
        return this.progress;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCoverLarge() {
        return this.coverLarge;
    }

    public int getRating() {
        return this.rating;
    }

    public String getPublisher() {
        return this.publisher;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.author);
        parcel.writeString(this.category);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.publisher);
        parcel.writeInt(this.pages);
        parcel.writeString(this.language);
        parcel.writeString(this.edition);
        parcel.writeString(this.series);
        parcel.writeInt(this.currentPage);
        parcel.writeInt(this.rating);
        parcel.writeString(this.isbn);
        parcel.writeString(this.format);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.cover);
        // coverLarge comes after cover and before summary, the same place it holds in the read
        // order.
        parcel.writeString(this.coverLarge);
        parcel.writeString(this.summary);
        parcel.writeString(this.note);
        parcel.writeInt(this.mode);
        parcel.writeString(this.source);
        // This writes the field flags, not the method's flags parameter that shares its name.
        parcel.writeInt(this.flags);
        parcel.writeInt(this.progress);
        parcel.writeString(this.checksum);
        parcel.writeInt(this.version);
        parcel.writeString(this.link);
        // count is the last value in the stream, so a field appended after it must also be read
        // after it in the Parcel constructor.
        parcel.writeInt(this.count);
    }
}
