/*
 * Value holder for an address: six private fields, four of them exposed through getters. equals
 * compares all six fields, hashCode hashes five of them without postCode, and toString prints all
 * six between labels looked up at run time. Because equals also checks everything the hash uses,
 * equal objects always share a hash code.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class PostalAddress {
	private String vettingProviderOrganizationName;
	private String address;
	private String city;
	private String postCode;
	private String friendlyName;
	private Geolocation geolocation;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public Geolocation getGeolocation() {
		return geolocation;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Requires the exact class, so a subclass instance is never equal to a PostalAddress.
		if (PostalAddress.class != obj.getClass()) return false;
		PostalAddress other = (PostalAddress) obj;
		if (!Objects.equals(vettingProviderOrganizationName, other.vettingProviderOrganizationName)) return false;
		if (!Objects.equals(friendlyName, other.friendlyName)) return false;
		if (!Objects.equals(address, other.address)) return false;
		if (!Objects.equals(city, other.city)) return false;
		// Compares geolocation through Geolocation's own equals, handling nulls through
		// Objects.equals.
		if (!Objects.equals(geolocation, other.geolocation)) return false;
		return Objects.equals(postCode, other.postCode);
	}

	@Override
	public int hashCode() {
		// postCode is left out, so addresses that differ only in post code collide in hash tables
		// but still compare unequal.
		return Objects.hash(vettingProviderOrganizationName, friendlyName, address, city, geolocation);
	}

	@Override
	public String toString() {
		return StringBuilderFactory.newBuilder(NativeBridge.getString(8112)).append(vettingProviderOrganizationName)
		                                     .append(NativeBridge.getString(8113))
		                                     .append(friendlyName)
		                                     .append(NativeBridge.getString(8114))
		                                     .append(address)
		                                     .append(NativeBridge.getString(8115))
		                                     .append(city)
		                                     .append(NativeBridge.getString(8116))
		                                     .append(postCode)
		                                     .append(NativeBridge.getString(8117))
		                                     .append(geolocation)
		                                     .append('}')
		                                     .toString();
	}
}
