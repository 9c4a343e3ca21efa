package app.core2;

import java.util.List;

/** Loaded service configuration: server list, region, url and version. */
public class ConfigData {
    /**
     * All fields start null or zero until set; setList keeps the caller's list itself, so later
     * changes to that list show here.
     */
    private List<String> list;
    private String region;
    private String url;
    private int version;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
