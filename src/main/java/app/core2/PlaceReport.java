/*
 * Holds a place record and its nested parts as Android Parcelable objects with public fields. Each
 * type writes itself the same way: ParcelUtils.beginHeader returns a start position, every field
 * is written under its own numeric id starting at 2, and finishObject closes the object at that
 * start. Nested parcelables and parcelable arrays are passed to ParcelUtils with the caller's
 * flags, so one PlaceReport parcel carries ListingDetails, ContactBlock and the smaller parts
 * inside it. Each type's constructor lists its parameters in the same order as its parcel ids.
 */
package app.core2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class PlaceReport
    extends AbstractParcelable
{
    /**
     * Android finds a Parcelable's reader through a static field named exactly CREATOR, so this
     * field must keep that name and type in every class here.
     */
    public static final Parcelable.Creator<PlaceReport> CREATOR = new PlaceReportCreator();
    /**
     * Every field is public and may be left unset; the no-argument constructor leaves object
     * fields null, numbers 0 and open false.
     */
    public String address;
    public Attribution attribution;
    public byte[] data;
    public ContactBlock contact;
    public ListingDetails details;
    public int code;
    public String name;
    public ContactInfo info;
    public boolean open;
    public int count;
    public Link link;
    public LatLng2 location;
    public Point points[];
    public Photo photo;
    public Rating rating;
    public Review review;

    public PlaceReport()
    {
    }

    /**
     * Parameters follow parcel ids 2 through 17 (code, name, address, count, points, and so on up
     * to data and open), not the field declaration order. Several parameters share a type, so two
     * of them can be swapped and the code still compiles.
     */
    public PlaceReport(int code, String name, String address, int count, Point points[], Review review, Photo photo, Attribution attribution, Rating rating, 
            Link link, LatLng2 location, ContactBlock contact, ListingDetails details, ContactInfo info, byte data[], 
            boolean open)
    {
        this.code = code;
        this.name = name;
        this.data = data;
        this.address = address;
        this.count = count;
        this.points = points;
        this.open = open;
        this.review = review;
        this.photo = photo;
        this.attribution = attribution;
        this.rating = rating;
        this.link = link;
        this.location = location;
        this.contact = contact;
        this.details = details;
        this.info = info;
    }

    /**
     * Writes sixteen fields under ids 2 through 17, and flags is passed unchanged to every nested
     * parcelable and array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        // start is the position beginHeader returns; it must reach finishObject after the last
        // field is written.
        int start = ParcelUtils.beginHeader(parcel);
        // Ids are fixed per field, so changing or reusing one changes which value a reader finds
        // under it: code is 2 here and open is 17.
        ParcelUtils.writeInt(parcel, 2, code);
        ParcelUtils.writeString(parcel, 3, name, false);
        ParcelUtils.writeString(parcel, 4, address, false);
        ParcelUtils.writeInt(parcel, 5, count);
        // points holds android.graphics.Point values, which are Parcelable themselves, so they are
        // written as a parcelable array.
        ParcelUtils.writeParcelableArray(parcel, 6, points, flags, false);
        ParcelUtils.writeParcelable(parcel, 7, review, flags, false);
        ParcelUtils.writeParcelable(parcel, 8, photo, flags, false);
        ParcelUtils.writeParcelable(parcel, 9, attribution, flags, false);
        ParcelUtils.writeParcelable(parcel, 10, rating, flags, false);
        ParcelUtils.writeParcelable(parcel, 11, link, flags, false);
        ParcelUtils.writeParcelable(parcel, 12, location, flags, false);
        ParcelUtils.writeParcelable(parcel, 13, contact, flags, false);
        ParcelUtils.writeParcelable(parcel, 14, details, flags, false);
        ParcelUtils.writeParcelable(parcel, 15, info, flags, false);
        // data is written as a raw byte array under id 16, after all the nested objects.
        ParcelUtils.writeByteArray(parcel, 16, data, false);
        ParcelUtils.writeBoolean(parcel, 17, open);
        ParcelUtils.finishObject(parcel, start);
    }

    /**
     * Flat contact record of fourteen strings, written under ids 2 to 15 in constructor order,
     * with phone first and label last.
     */
    public static class ContactInfo extends AbstractParcelable
    {
        public static final Parcelable.Creator<ContactInfo> CREATOR = new FieldsCreator();
        public String phone;
        public String email;
        public String website;
        public String fax;
        public String street;
        public String city;
        public String region;
        public String postalCode;
        public String country;
        public String mapUrl;
        public String bookingUrl;
        public String note;
        public String hours;
        public String label;

        public ContactInfo()
        {
        }

        /**
         * All fourteen parameters are Strings, so argument position is the only thing tying each
         * value to its field and its parcel id.
         */
        public ContactInfo(String phone, String email, String website, String fax, String street, String city, String region, String 
                postalCode, String country, String mapUrl, String bookingUrl, String note,String hours,String label)
        {
            this.phone = phone;
            this.email = email;
            this.website = website;
            this.fax = fax;
            this.street = street;
            this.city = city;
            this.region = region;
            this.postalCode = postalCode;
            this.country = country;
            this.mapUrl = mapUrl;
            this.bookingUrl = bookingUrl;
            this.note = note;
            this.hours = hours;
            this.label=label;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, phone, false);
            ParcelUtils.writeString(parcel, 3, email, false);
            ParcelUtils.writeString(parcel, 4, website, false);
            ParcelUtils.writeString(parcel, 5, fax, false);
            ParcelUtils.writeString(parcel, 6, street, false);
            ParcelUtils.writeString(parcel, 7, city, false);
            ParcelUtils.writeString(parcel, 8, region, false);
            ParcelUtils.writeString(parcel, 9, postalCode, false);
            ParcelUtils.writeString(parcel, 10, country, false);
            ParcelUtils.writeString(parcel, 11, mapUrl, false);
            ParcelUtils.writeString(parcel, 12, bookingUrl, false);
            ParcelUtils.writeString(parcel, 13, note, false);
            ParcelUtils.writeString(parcel, 14, hours, false);
            // label, the last field, takes id 15, so a new field would take the next free id.
            ParcelUtils.writeString(parcel, 15, label, false);

            ParcelUtils.finishObject(parcel, start);
        }
    }


    /**
     * Listing section made of an Address header, a title, a summary and four arrays, written under
     * ids 2 to 8 in constructor order.
     */
    public static class ListingDetails extends AbstractParcelable
    {
        public static final Parcelable.Creator<ListingDetails> CREATOR = new ListingDetailsCreator();

        public Address header;
        public Photo photos[];
        public Review reviews[];
        public String keywords[];
        public String summary;
        public String title;
        public Tags tags[];

        public ListingDetails()
        {
        }

        public ListingDetails(Address header, String title, String summary, Photo
                              photos[], Review reviews[], String keywords[], Tags tags[]
                              )
        {
            this.header = header;
            this.title = title;
            this.summary = summary;
            this.photos = photos;
            this.reviews = reviews;
            this.keywords = keywords;
            this.tags = tags;
        }

        /**
         * header is written as a nested Address under id 2; photos, reviews and tags are
         * parcelable arrays that use the caller's flags.
         */
        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeParcelable(parcel, 2, header, flags, false);
            ParcelUtils.writeString(parcel, 3, title, false);
            ParcelUtils.writeString(parcel, 4, summary, false);
            ParcelUtils.writeParcelableArray(parcel, 5, photos, flags, false);
            ParcelUtils.writeParcelableArray(parcel, 6, reviews, flags, false);
            // keywords is a String array, so it goes through writeStringArray rather than being
            // written as parcelables like the other three arrays.
            ParcelUtils.writeStringArray(parcel, 7, keywords, false);
            ParcelUtils.writeParcelableArray(parcel, 8, tags, flags, false);

            ParcelUtils.finishObject(parcel, start);
        }

    }

    /**
     * A version number under id 2 followed by a String array under id 3.
     */
    public static class Tags extends AbstractParcelable
    {
        public static final Parcelable.Creator<Tags> CREATOR = new TagsCreator();
        public String values[];
        public int version;

        public Tags()
        {
        }

        public Tags(int version, String values[])
        {
            this.version = version;
            this.values = values;
        }

        /**
         * A Tags built with the no-argument constructor writes version 0 and a null values array.
         */
        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeInt(parcel, 2, version);
            ParcelUtils.writeStringArray(parcel, 3, values, false);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * Seven address strings under ids 2 to 8, in constructor order from street to neighborhood.
     */
    public static class Address extends AbstractParcelable
    {
        public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();
        public String street;
        public String city;
        public String region;
        public String postalCode;
        public String country;
        public String district;
        public String neighborhood;

        /**
         * Leaves all seven strings null until they are set one by one.
         */
        public Address()
        {
        }

        public Address(String street, String city, String region, String postalCode, String country, String district, String neighborhood)
        {
            this.street = street;
            this.city = city;
            this.region = region;
            this.postalCode = postalCode;
            this.country = country;
            this.district = district;
            this.neighborhood = neighborhood;
        }
        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, street, false);
            ParcelUtils.writeString(parcel, 3, city, false);
            ParcelUtils.writeString(parcel, 4, region, false);
            ParcelUtils.writeString(parcel, 5, postalCode, false);
            ParcelUtils.writeString(parcel, 6, country, false);
            ParcelUtils.writeString(parcel, 7, district, false);
            ParcelUtils.writeString(parcel, 8, neighborhood, false);
            ParcelUtils.finishObject(parcel, start);
        }

    }


    /**
     * Contact strings plus two Schedule blocks. The fields declare the schedules first, but both
     * the constructor and the parcel put the five strings first (ids 2 to 6) and the schedules
     * last (7 and 8).
     */
    public static class ContactBlock extends AbstractParcelable
    {
        public static final Parcelable.Creator<ContactBlock> CREATOR = new ContactBlockCreator();
        public Schedule weekdayHours;
        public Schedule weekendHours;
        public String email;
        public String fax;
        public String phone;
        public String social;
        public String website;

        public ContactBlock()
        {
        }

        public ContactBlock(String phone, String email, String website, String fax, String social,  Schedule
                            weekdayHours, Schedule weekendHours)
        {
            this.phone = phone;
            this.email = email;
            this.website = website;
            this.fax = fax;
            this.social = social;
            this.weekdayHours = weekdayHours;
            this.weekendHours = weekendHours;
        }
        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, phone, false);
            ParcelUtils.writeString(parcel, 3, email, false);
            ParcelUtils.writeString(parcel, 4, website, false);
            ParcelUtils.writeString(parcel, 5, fax, false);
            ParcelUtils.writeString(parcel, 6, social, false);
            // Each Schedule is written as a nested parcelable with the same flags; weekday hours
            // come before weekend hours.
            ParcelUtils.writeParcelable(parcel, 7, weekdayHours, flags, false);
            ParcelUtils.writeParcelable(parcel, 8, weekendHours, flags, false);

            ParcelUtils.finishObject(parcel, start);
        }
    }
    /**
     * Opening and closing time as hour and minute ints, a day range, an all-day flag and a
     * timezone string, written under ids 2 to 9 in constructor order.
     */
    public static class Schedule extends AbstractParcelable
    {
        public static final Parcelable.Creator<Schedule> CREATOR = new ScheduleCreator();

        public int openHour;
        public int openMinute;
        public int closeHour;
        public int closeMinute;
        public int dayFrom;
        public int dayTo;
        public boolean allDay;
        public String timezone;

        /**
         * Leaves every int at 0, allDay false and timezone null.
         */
        public Schedule() 
        {
        }

        public Schedule(int openHour, int openMinute,int closeHour, int closeMinute,int dayFrom, int dayTo,boolean allDay, String timezone)
        {
            this.openHour = openHour;
            this.openMinute = openMinute;
            this.closeHour = closeHour;
            this.closeMinute = closeMinute;
            this.dayFrom = dayFrom;
            this.dayTo = dayTo;
            this.allDay = allDay;
            this.timezone = timezone;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeInt(parcel, 2, openHour);
            ParcelUtils.writeInt(parcel, 3, openMinute);
            ParcelUtils.writeInt(parcel, 4, closeHour);
            ParcelUtils.writeInt(parcel, 5, closeMinute);
            ParcelUtils.writeInt(parcel, 6, dayFrom);
            ParcelUtils.writeInt(parcel, 7, dayTo);
            // allDay is the only boolean, under id 8, and timezone under id 9 is the only string.
            ParcelUtils.writeBoolean(parcel, 8, allDay);
            ParcelUtils.writeString(parcel, 9, timezone, false);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * Latitude and longitude as doubles under ids 2 and 3; no range is checked on either value.
     */
    public static class LatLng2 extends AbstractParcelable
    {
        public static final Parcelable.Creator<LatLng2> CREATOR = new LatLngCreator();
        public double latitude;
        public double longitude;

        public LatLng2() 
        {
        }

        public LatLng2(double latitude, double longitude)
        {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeDouble(parcel, 2, latitude);
            ParcelUtils.writeDouble(parcel, 3, longitude);
            ParcelUtils.finishObject(parcel, start);
        }

    }

    /**
     * The field declarations list label first, but the constructor takes url first and the parcel
     * writes url as id 2 and label as id 3.
     */
    public static class Link extends AbstractParcelable
    {
        public static final Parcelable.Creator<Link> CREATOR = new LinkCreator();

        public String label;
        public String url;

        public Link()
        {
        }

        public Link(String url, String label)
        {
            this.url = url;
            this.label = label;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, url, false);
            ParcelUtils.writeString(parcel, 3, label, false);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * Provider and rating-id strings under ids 2 and 3, followed by the int score under id 4.
     */
    public static class Rating extends AbstractParcelable
    {
        public static final Parcelable.Creator<Rating> CREATOR = new RatingCreator();

        public String provider;
        public String ratingId;
        public int score;

        public Rating()
        {
        }

        public Rating(String provider, String ratingId, int score)
        {
            this.provider = provider;
            this.ratingId = ratingId;
            this.score = score;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, provider, false);
            ParcelUtils.writeString(parcel, 3, ratingId, false);
            ParcelUtils.writeInt(parcel, 4, score);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * An int index under id 2 and the photo URL string under id 3.
     */
    public static class Photo extends AbstractParcelable
    {
        public static final Parcelable.Creator<Photo> CREATOR = new PhotoCreator();
        public int index;

        public String photoUrl;

        public Photo()
        {
        }

        public Photo(int index, String photoUrl)
        {
            this.index = index;
            this.photoUrl = photoUrl;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeInt(parcel, 2, index);
            ParcelUtils.writeString(parcel, 3, photoUrl, false);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * Text under id 2 and URL under id 3, in the constructor's order.
     */
    public static class Attribution extends AbstractParcelable
    {
        public static final Parcelable.Creator<Attribution> CREATOR = new AttributionCreator();
        
        public String text;
        public String url;

        public Attribution()
        {
        }

        public Attribution(String text, String url)
        {
            this.text = text;
            this.url = url;
        }

        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeString(parcel, 2, text, false);
            ParcelUtils.writeString(parcel, 3, url, false);
            ParcelUtils.finishObject(parcel, start);
        }
    }

    /**
     * Int score under id 2, then author, text and date strings under ids 3 to 5; date is kept as a
     * plain string.
     */
    public static class Review extends AbstractParcelable
    {
        /**
         * Its CREATOR is an ExtraDataCreator; Android finds it through the field name CREATOR,
         * whatever the creator's class is called.
         */
        public static final Parcelable.Creator<Review> CREATOR = new ExtraDataCreator();

        public int score;
        public String author;
        public String text;
        public String date;

        public Review()
        {
        }

        public Review(int score, String author, String text, String date)
        {
            this.score = score;
            this.author = author;
            this.text = text;
            this.date = date;
        }

        /**
         * Writes four fields, with score first as an int and the three strings after it.
         */
        public void writeToParcel(Parcel parcel, int flags)
        {
            int start = ParcelUtils.beginHeader(parcel);
            ParcelUtils.writeInt(parcel, 2, score);
            ParcelUtils.writeString(parcel, 3, author, false);
            ParcelUtils.writeString(parcel, 4, text, false);
            ParcelUtils.writeString(parcel, 5, date, false);
            ParcelUtils.finishObject(parcel, start);
        }

    }

}
