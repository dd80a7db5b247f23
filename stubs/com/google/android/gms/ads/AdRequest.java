// Stand-in for Google Mobile Ads AdRequest: the test devices/keywords of one ad request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    private final List<String> keywords;

    private AdRequest(List<String> keywords) {
        this.keywords = keywords;
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder b(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(new ArrayList<>(keywords));
        }

        public AdRequest build() {
            return a();
        }
    }
}
