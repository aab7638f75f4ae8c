package com.qualara.repository.schema.jaxb;

/**
 * Repository schema type SelectedMetadata; no property of it is read by this client.
 */
public class SelectedMetadata {
}
