package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlValue;

/**
 * A credential domain of the repository, known by its title.
 */
public class Domain {

    private Title title;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    /** The text of a title. */
    public static class Title {

        private String value;

        @XmlValue
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
